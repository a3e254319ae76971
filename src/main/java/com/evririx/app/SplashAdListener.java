/*
 * Receives the CSJ splash load result. A loaded ad is bound to the activity's csjSplashListener
 * and its view is added to the splash container; a load error falls back to the Tencent splash ad.
 */
package com.evririx.app;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.evririx.jw.core.adv.csj.CsjAdManager;

class SplashAdListener implements CsjAdManager.SplashLoadListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onLoaded(TTSplashAd ad) {
        CsjAdManager.getInstance(activity.getApplicationContext()).bindSplashAd(ad, activity.csjSplashListener);
        activity.splashContainer.addView(ad.getSplashView());
    }

    @Override
    public void onError(int code, String message) {
        activity.loadTencentAd();
    }
}
