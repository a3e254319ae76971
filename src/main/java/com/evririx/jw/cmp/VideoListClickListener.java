/*
 * Forwards clicks to VideoListActivity.onClick through butterknife's debouncing base class, which
 * drops repeat clicks arriving before its re-enable runs on the main thread.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoListClickListener extends DebouncingOnClickListener {
    final VideoListActivity_ViewBinding binding;
    final VideoListActivity activity;

    VideoListClickListener(VideoListActivity_ViewBinding binding, VideoListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
