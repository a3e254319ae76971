/*
 * Reads the server's ad switch for the splash screen, stores it through AppUtils.setAdSwitch and
 * picks SplashActivity's next step. A body of "0" skips the ad and jumps to the main screen after
 * 3000 ms, and "1" starts a splash ad through dispatchSplashAd.
 */
package com.evririx.app;

import android.text.TextUtils;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class AdSwitchCallback extends ResponseCallback {
    final SplashActivity activity;

    AdSwitchCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        //获取广告开关失败,默认显示广告
        AppUtils.setAdSwitch(activity.getApplicationContext(), 1);
        activity.dispatchSplashAd();
    }

    @Override
    public void onData(String response) {
        super.onData(response);
        if (!TextUtils.isEmpty(response)) {
            AppUtils.log("广告开关状态：" + response);
            if (response.equals("0")) {
                AppUtils.setAdSwitch(activity.getApplicationContext(), 0);
                activity.delayJump(3000);
            } else if (response.equals("1")) {
                AppUtils.setAdSwitch(activity.getApplicationContext(), 1);
                activity.dispatchSplashAd();
            } else {
                // Any other non-empty body, like the empty one below, is handled as a failure, so
                // the switch is stored as 1 and an ad is dispatched.
                onFailure(-1, null);
            }
        } else {
            onFailure(-1, null);
        }
    }
}
