/*
 * Dialog button listener that closes the dialog and opens LoginActivity for a result under request
 * code 3001. This is the same code that LoginActivity puts in its result.
 */
package com.evririx.jw.cmp;

import android.content.DialogInterface;
import android.content.Intent;

class LoginConfirmListener implements DialogInterface.OnClickListener {

    final DetailActivity activity;

    LoginConfirmListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), LoginActivity.class), 3001);
    }
}
