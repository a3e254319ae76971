/*
 * Looks up BannerListActivity's views in the inflated layout and stores them in its fields. The
 * back image gets a BannerListClickListener, and unbind nulls the fields and removes that
 * listener.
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

/**
 * Binds BannerListActivity's views; the back button calls onClicked.
 */
public class BannerListActivity_ViewBinding implements Unbinder {
    private BannerListActivity target;

    private View backView;

    @UiThread
    public BannerListActivity_ViewBinding(BannerListActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the layout has no view with this id, so the layout must contain
        // all three ids.
        view = Utils.findRequiredView(source, R.id.banner_list_back, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(view, R.id.banner_list_back, "field 'mBack'", ImageView.class);
        // Keeps the back view so unbind can remove its listener after the activity's field has
        // been nulled.
        backView = view;
        view.setOnClickListener(new BannerListClickListener(this, target));
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.banner_list_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;

        // Removes the listener so the view no longer holds the binding and activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
