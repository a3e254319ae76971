/*
 * Drives the splash screen from the Tencent splash ad. Showing or failing resets "splash_ad_flag"
 * to 0 so the next launch tries CSJ first, and closing moves on to MainActivity unless the user
 * has left through a click.
 */
package com.evririx.app;

import com.evririx.jw.core.adv.tencent.SplashAdHelper;
import com.evririx.jw.core.util.PrefsUtils;

class TencentSplashListener implements SplashAdHelper.SplashCallback {

    final SplashActivity activity;

    TencentSplashListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onError() {
        //重置广告开关
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", 0);
        activity.delayJump(2000);
    }

    @Override
    public void onClick() {
        if (!activity.adClicked) {
            activity.adClicked = true;
        }
    }

    @Override
    public void onClose() {
        // A click followed by onPause means the ad page is open, so the jump waits for
        // SplashActivity.onResume, which needs adClosed to be set below.
        if (!activity.adClicked || !activity.paused) {
            activity.jumpToMain();
        }
        activity.adClosed = true;
    }

    @Override
    public void onShow() {
        //重置广告开关
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", 0);
    }
}
