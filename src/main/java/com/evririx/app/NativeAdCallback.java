/*
 * Places a rendered CSJ native ad into MainActivity's reward dialog. A successful render adds the
 * ad view, and a failed render or a closed ad removes it again, in each case after the base class
 * has run.
 */
package com.evririx.app;

import android.view.View;

import com.evririx.jw.core.adv.csj.NativeAdRenderCallback;
import com.evririx.jw.core.dialog.RewardDialog;

class NativeAdCallback extends NativeAdRenderCallback {
    final MainActivity activity;
    final RewardDialog dialog;

    NativeAdCallback(MainActivity mainActivity, RewardDialog dialog) {
        activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    protected void onRenderSuccess(View view) {
        super.onRenderSuccess(view);
        dialog.addAdView(view);
    }

    @Override
    protected void onRenderFail() {
        super.onRenderFail();
        dialog.removeAdView();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        dialog.removeAdView();
    }
}
