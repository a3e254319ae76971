/*
 * Handles the exit confirmation dialog on MainActivity: a click closes the dialog and finishes the
 * activity, while showing and closing the dialog do nothing.
 */
package com.evririx.app;

import android.view.View;

import com.evririx.jw.core.dialog.ConfirmDialog;
import com.evririx.jw.core.view.dialog.DialogListener;

class ExitDialogListener implements DialogListener {

    final MainActivity activity;
    final ConfirmDialog dialog;

    ExitDialogListener(MainActivity mainActivity, ConfirmDialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View view) {
        dialog.closeDialog();
        activity.finish();
    }

    @Override
    public void onClose() {

    }
}
