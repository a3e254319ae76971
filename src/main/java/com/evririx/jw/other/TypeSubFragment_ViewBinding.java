/*
 * Binds TypeSubFragment's refresh layout, grid and move-to-top view from an inflated layout, and
 * releases them again on unbind.
 */
package com.evririx.jw.other;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TypeSubFragment_ViewBinding implements Unbinder {
    private TypeSubFragment target;

    @UiThread
    public TypeSubFragment_ViewBinding(TypeSubFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong view type, and the
        // description string names the field in that error.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.type_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.type_move_top, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeSubFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching the fragment
        // again; the fields are then nulled so the fragment stops holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefresh = null;
        target.mRecycler = null;
        target.moveTop = null;
    }
}
