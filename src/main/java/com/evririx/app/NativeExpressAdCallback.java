/*
 * Keeps the first loaded express ad in MainActivity.nativeAd. A null or empty list, or a failed
 * load, leaves the field as it was.
 */
package com.evririx.app;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evririx.jw.core.adv.csj.NativeExpressLoadCallback;

import java.util.List;

class NativeExpressAdCallback extends NativeExpressLoadCallback {

    final MainActivity activity;

    NativeExpressAdCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    protected void onLoaded(List<TTNativeExpressAd> ads) {
        if (null != ads && ads.size() > 0) {
            activity.nativeAd = ads.get(0);
        }
    }

    @Override
    protected void onFailed() {

    }
}
