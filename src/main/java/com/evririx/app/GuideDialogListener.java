/*
 * Handles the notice dialog on MainActivity: a click opens GuideActivity and then closes the
 * dialog, and show and close events are ignored.
 */
package com.evririx.app;

import android.content.Intent;
import android.view.View;

import com.evririx.jw.core.GuideActivity;
import com.evririx.jw.core.dialog.NoticeDialog;
import com.evririx.jw.core.view.dialog.DialogListener;

class GuideDialogListener implements DialogListener {
    final MainActivity activity;
    final NoticeDialog dialog;

    GuideDialogListener(MainActivity mainActivity, NoticeDialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View view) {
        // The intent is built on the application context but started through the activity, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), GuideActivity.class));
        dialog.closeDialog();
    }

    @Override
    public void onClose() {

    }
}
