/*
 * Keeps one manager per process on the application context. loadSplashAd sizes the slot and hands
 * the SDK result, with its timeout, to the listener through SplashLoadCallback. bindSplashAd later
 * attaches the interaction listener to a loaded ad.
 */
package com.evririx.jw.core.adv.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Loads the CSJ splash ad.
 */
public class CsjAdManager {
    private static final String SPLASH_CODE_ID = "";
    private static CsjAdManager instance;
    private final Context context;

    public interface SplashLoadListener {
        void onLoaded(TTSplashAd ad);

        void onError(int code, String message);
    }

    private CsjAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CsjAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new CsjAdManager(context);
        }
        return instance;
    }

    public void loadSplashAd(int width, int height, int timeoutMs, SplashLoadListener listener) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(SPLASH_CODE_ID)
                .setImageAcceptedSize(width, height)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(slot, new SplashLoadCallback(listener), timeoutMs);
    }

    public void bindSplashAd(TTSplashAd ad, SplashInteractionListener listener) {
        ad.setSplashInteractionListener(listener);
        // onAdRendered is called here, right after the listener is set, and not by the SDK.
        listener.onAdRendered();
    }
}
