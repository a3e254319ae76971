/*
 * Narrows the SDK's express-ad load listener to two hooks for subclasses: onLoaded gets the ad
 * list as given, which may be null or empty, and any error becomes onFailed without its code or
 * message.
 */
package com.evririx.jw.core.adv.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * The result of AdLoader.loadExpressAd: the loaded ads, or a failure.
 */
public abstract class NativeExpressLoadCallback implements TTAdNative.NativeExpressAdListener {

    protected abstract void onLoaded(List<TTNativeExpressAd> ads);

    protected abstract void onFailed();

    @Override
    public void onError(int code, String message) {
        onFailed();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        onLoaded(ads);
    }
}
