/*
 * Places a loaded ad view into GuessFragment's headerLayout and empties that layout when the ad is
 * cleared, after AdCallback handles each event.
 */
package com.evririx.jw.other;

import android.view.View;

import com.evririx.jw.core.ad.AdCallback;

class GuessAdCallback extends AdCallback {
    final GuessFragment fragment;

    GuessAdCallback(GuessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(View view) {
        super.onAdLoaded(view);
        // Clearing first keeps only the newest ad in the header, and nothing happens while
        // headerLayout is null.
        if (fragment.headerLayout != null) {
            fragment.headerLayout.removeAllViews();
            fragment.headerLayout.addView(view);
        }
    }

    @Override
    public void onAdCleared() {
        super.onAdCleared();
        if (fragment.headerLayout != null) {
            fragment.headerLayout.removeAllViews();
        }
    }

}
