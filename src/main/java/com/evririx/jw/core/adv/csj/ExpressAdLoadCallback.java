/*
 * Passes the interaction-ad load result to AdLoader. The first ad of a non-empty list goes into
 * the loader's package-private ad field, where AdLoader.show takes it, and then the listener hears
 * the loader is ready.
 */
package com.evririx.jw.core.adv.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Keeps the first ad loaded by AdLoader.load for show() and tells the listener.
 */
class ExpressAdLoadCallback implements TTAdNative.NativeExpressAdListener {
    private final AdLoader loader;
    private final AdLoader.OnAdEventListener listener;

    ExpressAdLoadCallback(AdLoader loader, AdLoader.OnAdEventListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onFailure(message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list reports "no ad" through onFailure and leaves the loader's ad field
        // as it was.
        if (ads == null || ads.isEmpty()) {
            listener.onFailure("no ad");
            return;
        }
        loader.ad = ads.get(0);
        listener.onAdReady(loader);
    }
}
