package com.evririx.jw.core.adv.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The CSJ splash ad's events without their arguments; subclasses override the ones they need.
 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    public void onAdClicked() {
    }

    /** The ad is loaded and about to be shown (see CsjAdManager.bindSplashAd). */
    public void onAdRendered() {
    }

    public void onAdShow() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdTimeOver() {
    }

    @Override
    public void onAdClicked(View view, int type) {
        onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        onAdShow();
    }
}
