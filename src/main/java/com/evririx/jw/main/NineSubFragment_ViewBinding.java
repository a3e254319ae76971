/*
 * Binds NineSubFragment's refresh layout, recycler and move-to-top frame from a root view in the
 * constructor, and clears them in unbind. Each lookup is required, so a layout missing any of the
 * three IDs fails during binding. unbind works once: it drops the target reference first, and a
 * second call throws.
 */
package com.evririx.jw.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NineSubFragment_ViewBinding implements Unbinder {
    private NineSubFragment target;

    @UiThread
    public NineSubFragment_ViewBinding(NineSubFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised when the view is absent or of another
        // type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nine_sub_smart_refresh, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nine_sub_recycler, "field 'mRecyclerView'",
                RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.nine_sub_movetop, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineSubFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.moveTop = null;
    }
}
