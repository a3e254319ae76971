// Stands in for the CSJ (Pangle) ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): no ads can be had here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        // Nothing to set up: this stand-in serves no ads.
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
