package com.evririx.jw.core.ad;

import android.content.Context;

import com.evririx.jw.core.adv.csj.AdLoader;

/**
 * Banner ads: a CSJ express ad rendered into a view for the screen to place.
 */
public class BannerAd {
    private static BannerAd instance;
    private final Context context;

    private BannerAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BannerAd getInstance(Context context) {
        if (instance == null) {
            instance = new BannerAd(context);
        }
        return instance;
    }

    /**
     * Loads count ads of the slot (see AdLoader) at widthPx (0 or less: the screen width) and
     * renders the first.
     */
    public void load(int slot, int count, int widthPx, AdCallback callback) {
        AdLoader loader = AdLoader.getInstance(context);
        loader.loadExpressAd(slot, count, widthPx, new BannerLoadCallback(loader, callback));
    }
}
