/*
 * Dialog button listener that only dismisses the dialog it was clicked in and leaves the detail
 * screen as it is.
 */
package com.evririx.jw.cmp;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnClickListener {

    final DetailActivity activity;

    LoginCancelListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
