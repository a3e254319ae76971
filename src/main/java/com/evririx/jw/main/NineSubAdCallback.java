/*
 * Shows the loaded ad view in the 9.9 tab's header container, or empties and hides that container
 * when the ad is cleared.
 */
package com.evririx.jw.main;

import android.view.View;

import com.evririx.jw.core.ad.AdCallback;

/**
 * The header ad of the first 9.9 tab: shown in the header once loaded, removed when cleared.
 */
class NineSubAdCallback extends AdCallback {
    final NineSubFragment fragment;

    NineSubAdCallback(NineSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(View view) {
        super.onAdLoaded(view);
        // A null header means there is nowhere to show the ad, so the event only reaches the base
        // class.
        if (fragment.headerLayout != null) {
            // Clearing first keeps a single ad in the header when several loads arrive.
            fragment.headerLayout.removeAllViews();
            fragment.headerLayout.addView(view);
            fragment.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdCleared() {
        super.onAdCleared();
        if (fragment.headerLayout != null) {
            fragment.headerLayout.removeAllViews();
            fragment.headerLayout.setVisibility(View.GONE);
        }
    }
}
