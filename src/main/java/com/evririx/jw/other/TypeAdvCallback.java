/*
 * Places a loaded ad view into TypeFragment's mAdvContent and empties that container when the ad
 * is cleared, after AdCallback handles each event.
 */
package com.evririx.jw.other;

import android.view.View;

import com.evririx.jw.core.ad.AdCallback;

class TypeAdvCallback extends AdCallback {
    final TypeFragment fragment;

    TypeAdvCallback(TypeFragment typeFragment) {
        this.fragment = typeFragment;
    }

    @Override
    public void onAdLoaded(View view) {
        super.onAdLoaded(view);
        // Clearing first keeps only the newest ad shown, and nothing happens while mAdvContent is
        // null.
        if (fragment.mAdvContent != null) {
            fragment.mAdvContent.removeAllViews();
            fragment.mAdvContent.addView(view);
        }
    }

    @Override
    public void onAdCleared() {
        super.onAdCleared();
        if (fragment.mAdvContent != null) {
            fragment.mAdvContent.removeAllViews();
        }
    }

}
