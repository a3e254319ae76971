package com.evririx.app;

import android.view.View;

import com.evririx.jw.core.dialog.RewardDialog;
import com.evririx.jw.core.view.listener.DialogClickListener;

class MainDialogButtonListener implements DialogClickListener {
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
        // Tag 0 loads a banner ad and closes the dialog. Any other tag finishes the activity. A
        // null tag makes the cast throw.
        int tag = (int) view.getTag();
        if (0 == tag) {
            activity.loadBannerAd();
            dialog.close();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onClose() {

    }
}
