/*
 * Drives one interstitial ad after AdLoader.show renders it. A successful render shows the ad over
 * the activity, and the show event reports onAdShown with the loader. A failed render and a
 * dismissal both call onContinue so the user can go on.
 */
package com.evririx.jw.core.adv.csj;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Shows the ad over the activity once rendered and reports to the AdCallback.
 */
class InterstitialCallback implements TTNativeExpressAd.AdInteractionListener {
    private final AdLoader loader;
    private final Activity activity;
    private final TTNativeExpressAd ad;
    private final AdCallback callback;

    InterstitialCallback(AdLoader loader, Activity activity, TTNativeExpressAd ad, AdCallback callback) {
        this.loader = loader;
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The ad is shown only here, after rendering succeeds, so a failed render shows nothing.
        ad.showInteractionExpressAd(activity);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        callback.onContinue();
    }

    @Override
    public void onAdShow(View view, int type) {
        callback.onAdShown(loader);
    }

    @Override
    public void onAdDismiss() {
        callback.onContinue();
    }

    @Override
    public void onAdClicked(View view, int type) {
    }
}
