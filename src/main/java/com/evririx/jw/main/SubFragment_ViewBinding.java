/*
 * Binds three views of SubFragment from a root view into its fields: the SmartRefreshLayout, the
 * RecyclerView and the move-to-top FrameLayout. The constructor fills the fields, and unbind()
 * later sets them back to null. Acting as a Butter Knife Unbinder, it keeps the target only until
 * unbind() runs.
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

public class SubFragment_ViewBinding implements Unbinder {
  private SubFragment target;

  @UiThread
  public SubFragment_ViewBinding(SubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast, throwing if the id is absent from source or the view is
    // not of the requested class, so layout and field types must stay in step.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.sub_list_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.sub_list_recycler, "field 'mRecycler'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.sub_list_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubFragment target = this.target;
    // Unbinding twice throws, because the first call clears target; each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRecycler = null;
    target.moveTop = null;
  }
}
