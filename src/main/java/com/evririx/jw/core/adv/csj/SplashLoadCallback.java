package com.evririx.jw.core.adv.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Hands the CSJ splash load result to the app's listener; a timeout counts as an error.
 */
class SplashLoadCallback implements TTAdNative.SplashAdListener {
    private final CsjAdManager.SplashLoadListener listener;

    SplashLoadCallback(CsjAdManager.SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onTimeout() {
        listener.onError(-1, "timeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        listener.onLoaded(ad);
    }
}
