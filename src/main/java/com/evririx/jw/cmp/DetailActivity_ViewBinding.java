/*
 * Looks up each of DetailActivity's views by id and stores it in the matching field. The nine
 * clickable ones get a debounced listener that forwards to onClicked. Those nine are also kept in
 * clickViews, so unbind can detach their listeners before nulling the fields. unbind may run only
 * once.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds DetailActivity's views; every clickable view calls onClicked, which tells them apart by id.
 */
public class DetailActivity_ViewBinding implements Unbinder {
    private DetailActivity target;

    private View[] clickViews;

    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is of another type, so all these
        // ids must exist in the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.btmLayout = Utils.findRequiredViewAsType(source, R.id.detail_btm_layout, "field 'btmLayout'", FrameLayout.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.detail_head_layout, "field 'headLayout'", LinearLayout.class);
        // Looked up as a plain View, so any view type in the layout fits.
        target.placeholdView = Utils.findRequiredView(source, R.id.detail_placehold_view, "field 'placeholdView'");
        target.mBack = Utils.findRequiredViewAsType(source, R.id.detail_back, "field 'mBack'", ImageView.class);
        target.backb = Utils.findRequiredViewAsType(source, R.id.detail_backb, "field 'backb'", ImageView.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.detail_btm_collect, "field 'mCollect'", TextView.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.detail_btm_share, "field 'mShare'", TextView.class);
        target.mPurchase = Utils.findRequiredViewAsType(source, R.id.detail_btm_purchase, "field 'mPurchase'", TextView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.detail_move_top, "field 'moveTop'", FrameLayout.class);
        target.bbRb = Utils.findRequiredViewAsType(source, R.id.detail_title_bb, "field 'bbRb'", RadioButton.class);
        target.xqRb = Utils.findRequiredViewAsType(source, R.id.detail_title_xq, "field 'xqRb'", RadioButton.class);
        target.tjRb = Utils.findRequiredViewAsType(source, R.id.detail_title_tj, "field 'tjRb'", RadioButton.class);

        // Built from the fields just assigned, so it must come after the lookups; a new clickable
        // view needs both a lookup and an entry here.
        clickViews = new View[]{target.mBack, target.backb, target.mCollect, target.mShare, target.mPurchase,
                target.moveTop, target.bbRb, target.xqRb, target.tjRb};
        for (View view : clickViews) {
            // Each view gets its own listener, and the debouncing drops a click that arrives
            // before an earlier one has been handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Passes the clicked view itself, which onClicked tells apart by its id.
                    target.onClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed through the array while it still holds the views, before the
        // fields and the array are nulled.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.btmLayout = null;
        target.headLayout = null;
        target.placeholdView = null;
        target.mBack = null;
        target.backb = null;
        target.mCollect = null;
        target.mShare = null;
        target.mPurchase = null;
        target.moveTop = null;
        target.bbRb = null;
        target.xqRb = null;
        target.tjRb = null;
    }
}
