/*
 * Dialog listener holding a DetailActivity, the authorisation url and the dialog it belongs to.
 * Only onClick acts; onShow and onClose do nothing. A click first closes the dialog, then opens
 * the url through PddUtils when the app is installed, or otherwise in H5Activity.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.View;

import com.evririx.jw.core.dialog.PddAuthDialog;
import com.evririx.jw.core.util.PddUtils;
import com.evririx.jw.core.view.dialog.DialogListener;

/**
 * PDD authorisation dialog: going on opens the authorisation page in the PDD app or as a web page.
 */
class PddAuthListener implements DialogListener {

    final DetailActivity activity;
    final String url;
    final PddAuthDialog dialog;

    PddAuthListener(DetailActivity activity, String url, PddAuthDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick(View view) {
        dialog.closeDialog();
        // Without the app, H5Activity gets the same url as its "link" extra, together with a fixed
        // title.
        if (PddUtils.isInstalled(activity)) {
            PddUtils.openUrl(activity, url);
        } else {
            Intent intent = new Intent(activity, H5Activity.class);
            intent.putExtra("title", "拼多多");
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClose() {
    }
}
