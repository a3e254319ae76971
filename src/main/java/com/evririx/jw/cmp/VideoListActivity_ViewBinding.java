/*
 * Looks up VideoListActivity's views in the source view and assigns them to its fields. Only the
 * back view gets a click listener, a VideoListClickListener holding this binding and the activity.
 * A missing view, or one of the wrong type, throws, and the quoted field name appears in the
 * message. unbind clears the fields and the listener.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds VideoListActivity's views; the back button calls onClick.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call can be detected.
     */
    private VideoListActivity target;

    /**
     * Kept so that unbind can remove the listener from this same view.
     */
    private View backView;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.video_list_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.video_list_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new VideoListClickListener(this, target));
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_list_title, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_list_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listener drops the reference its listener object holds to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
