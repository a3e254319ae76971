/*
 * Handles the buttons of MainActivity's reward dialog, telling them apart by each view's integer
 * tag.
 */
package com.evririx.app;

import android.view.View;

import com.evririx.jw.core.dialog.RewardDialog;
import com.evririx.jw.core.view.dialog.DialogListener;

class MainDialogButtonListener implements DialogListener {
    final MainActivity activity;
    final RewardDialog dialog;

    MainDialogButtonListener(MainActivity mainActivity, RewardDialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer, and a null tag fails on unboxing. Tag 0 loads a banner ad
        // and closes the dialog; any other value finishes the activity.
        int tag = (int) view.getTag();
        if (0 == tag) {
            activity.loadBannerAd();
            dialog.closeDialog();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onClose() {

    }
}
