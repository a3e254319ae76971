/*
 * Looks up VideoDetailActivity's views in the source view and assigns them to its fields. The back
 * and buy views each get their own VideoDetailClickedListener holding this binding and the
 * activity. findRequiredView and the typed lookups throw if a view is missing or has the wrong
 * type; the quoted field names are used in the error message. unbind clears every field and both
 * listeners.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds VideoDetailActivity's views; back and buy call onClicked.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private VideoDetailActivity target;

    /**
     * Kept so that unbind can remove the listener from this same view.
     */
    private View backView;

    private View buyView;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back and buy views are found and then cast separately, because each view is needed
        // both as a typed field and as a raw view for the listener.
        view = Utils.findRequiredView(source, R.id.video_detail_back, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(view, R.id.video_detail_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new VideoDetailClickedListener(this, target));
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.video_detail_video, "field 'mVideo'", VideoView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_detail_title, "field 'mTitle'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.video_detail_price, "field 'mPrice'", TextView.class);
        target.mCoupon = Utils.findRequiredViewAsType(source, R.id.video_detail_coupon, "field 'mCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_detail_buy, "field 'mBuy' and method 'onClicked'");
        target.mBuy = Utils.castView(view, R.id.video_detail_buy, "field 'mBuy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new VideoDetailClickedListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mVideo = null;
        target.mTitle = null;
        target.mPrice = null;
        target.mCoupon = null;
        target.mBuy = null;

        // Removing the listeners drops the references their listener objects hold to the activity
        // and this binding.
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
