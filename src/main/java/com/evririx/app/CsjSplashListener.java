/*
 * Reacts to the CSJ splash ad that SplashAdListener binds. Showing the ad writes adFlag + 1 to
 * "splash_ad_flag", and skipping it or running out of time moves on to the main screen.
 */
package com.evririx.app;

import com.evririx.jw.core.adv.csj.SplashInteractionListener;
import com.evririx.jw.core.util.PrefsUtils;

class CsjSplashListener extends SplashInteractionListener {

    final SplashActivity activity;

    CsjSplashListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdRendered() {
        super.onAdRendered();
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        // adFlag was 0 when dispatchSplashAd chose CSJ, so this stores 1 and the next launch's
        // dispatch picks the Tencent ad.
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", activity.adFlag + 1);
    }

    @Override
    public void onAdSkip() {
        super.onAdSkip();
        activity.jumpToMain();
    }

    @Override
    public void onAdTimeOver() {
        super.onAdTimeOver();
        activity.jumpToMain();
    }
}
