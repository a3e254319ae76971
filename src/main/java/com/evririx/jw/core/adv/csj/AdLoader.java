package com.evririx.jw.core.adv.csj;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Loads CSJ express ads. loadExpressAd/showExpressAd hand out the ads and render them into views;
 * load/show keep one ad and show it over an activity.
 */
public class AdLoader {
    /** CSJ code ids by slot: 0 the ad over dialogs, 1 the banner. */
    private static final String[] CODE_IDS = {"", ""};
    private static AdLoader instance;
    private final Context context;
    TTNativeExpressAd ad;

    public interface OnAdEventListener {
        void onAdReady(AdLoader loader);

        void onFailure(String message);
    }

    private AdLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader(context);
        }
        return instance;
    }

    /** A width of 0 or less (such as MATCH_PARENT) takes the screen width. */
    private AdSlot buildSlot(int slot, int count, int widthPx) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = (widthPx > 0 ? widthPx : metrics.widthPixels) / metrics.density;
        return new AdSlot.Builder()
                .setCodeId(CODE_IDS[slot])
                .setAdCount(count)
                .setExpressViewAcceptedSize(widthDp, 0)
                .build();
    }

    public void loadExpressAd(int slot, int count, int widthPx, NativeExpressLoadCallback callback) {
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(buildSlot(slot, count, widthPx), callback);
    }

    public void showExpressAd(TTNativeExpressAd ad, NativeAdRenderCallback callback) {
        ad.setExpressInteractionListener(callback);
        ad.render();
    }

    public void load(int slot, int count, int widthPx, OnAdEventListener listener) {
        TTAdSdk.getAdManager().createAdNative(context)
                .loadInteractionExpressAd(buildSlot(slot, count, widthPx), new ExpressAdLoadCallback(this, listener));
    }

    /** An ad is shown once; without one the user goes straight on. */
    public void show(Activity activity, AdCallback callback) {
        TTNativeExpressAd loaded = ad;
        ad = null;
        if (loaded == null) {
            callback.onContinue();
            return;
        }
        loaded.setExpressInteractionListener(new InterstitialCallback(this, activity, loaded, callback));
        loaded.render();
    }
}
