/*
 * Passes each click that gets past butterknife's debouncing base class on to
 * VideoDetailActivity.onClicked, so only the first of a rapid burst of taps reaches the activity.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDetailClickedListener extends DebouncingOnClickListener {
    final VideoDetailActivity_ViewBinding binding;
    final VideoDetailActivity activity;

    VideoDetailClickedListener(VideoDetailActivity_ViewBinding binding, VideoDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        activity.onClicked(v);
    }
}
