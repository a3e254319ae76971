/*
 * Fills GoodsPushMsgFragment's five view fields from the inflated layout by id, checking each
 * view's type. unbind nulls them again and refuses a second call.
 */
package com.evririx.jw.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsPushMsgFragment_ViewBinding implements Unbinder {
    private GoodsPushMsgFragment target;

    @UiThread
    public GoodsPushMsgFragment_ViewBinding(GoodsPushMsgFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails with an exception naming the field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.hot_move_top, "field 'moveTop'", FrameLayout.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.hot_header_layout, "field 'headerLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsPushMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.moveTop = null;
        target.headerLayout = null;
    }
}
