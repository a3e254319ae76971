/*
 * Receives the banner load result from AdLoader and passes only the first ad on to be rendered. An
 * empty or null list and a load failure both end in onAdCleared on the caller's AdCallback.
 */
package com.evririx.jw.core.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evririx.jw.core.adv.csj.AdLoader;
import com.evririx.jw.core.adv.csj.NativeExpressLoadCallback;

import java.util.List;

/**
 * Renders the first loaded banner ad; no ad clears the banner.
 */
class BannerLoadCallback extends NativeExpressLoadCallback {
    private final AdLoader loader;
    private final AdCallback callback;

    BannerLoadCallback(AdLoader loader, AdCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    protected void onLoaded(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            callback.onAdCleared();
            return;
        }
        // When more than one ad was requested, the ads after the first are not used here.
        loader.showExpressAd(ads.get(0), new BannerRenderCallback(callback));
    }

    @Override
    protected void onFailed() {
        callback.onAdCleared();
    }
}
