package com.evririx.jw.core.ad;

import android.view.View;

import com.evririx.jw.core.adv.csj.NativeAdRenderCallback;

/**
 * Hands the rendered banner view over; a failed render or a closed banner clears it.
 */
class BannerRenderCallback extends NativeAdRenderCallback {
    private final AdCallback callback;

    BannerRenderCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onRenderSuccess(View view) {
        callback.onAdLoaded(view);
    }

    @Override
    protected void onRenderFail() {
        callback.onAdCleared();
    }

    @Override
    protected void onAdClosed() {
        callback.onAdCleared();
    }
}
