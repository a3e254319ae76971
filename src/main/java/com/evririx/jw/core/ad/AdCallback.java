package com.evririx.jw.core.ad;

import android.view.View;

/**
 * What a BannerAd load gives: the ad's view to put on screen, or nothing (no ad, a failed render,
 * or the ad closed), when any shown ad view must go.
 */
public class AdCallback {

    public void onAdLoaded(View view) {
    }

    public void onAdCleared() {
    }
}
