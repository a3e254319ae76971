// Stands in for the CSJ (Pangle) ad SDK's TTAdManager (com.bytedance.sdk.openadsdk): version and ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
