package com.evririx.jw.core.base;

import android.webkit.JavascriptInterface;

/**
 * The page's "h5" JS object. JS calls arrive off the UI thread, so each is passed on to the
 * activity on it.
 */
class H5JsBridge {

    private final BaseH5Activity activity;

    H5JsBridge(BaseH5Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openGoodsDetail(String itemId, int couponId, int shopType) {
        activity.runOnUiThread(() -> activity.openGoodsDetail(itemId, couponId, shopType));
    }

    @JavascriptInterface
    public void reload() {
        activity.runOnUiThread(activity::onReload);
    }
}
