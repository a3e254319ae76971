/*
 * Shows a loaded ad view in DetailActivity's ad container and empties the container when the ad is
 * cleared. Both steps are skipped while the container field is null.
 */
package com.evririx.jw.cmp;

import android.view.View;

import com.evririx.jw.core.ad.AdCallback;

class AdLoadCallback extends AdCallback {

    final DetailActivity activity;

    AdLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View view) {
        super.onAdLoaded(view);
        if (activity.advContentLayout != null) {
            // Removes any earlier ad first, so the container holds only the newest ad view.
            activity.advContentLayout.removeAllViews();
            activity.advContentLayout.addView(view);
            activity.showAdvBackground();
        }
    }

    @Override
    public void onAdCleared() {
        super.onAdCleared();
        if (activity.advContentLayout != null) {
            activity.advContentLayout.removeAllViews();
        }
    }
}
