/*
 * Binds the refresh layout, recycler view and move-to-top frame of a MaterialFragment layout into
 * its fields, failing in the constructor if any view is missing or of the wrong type. unbind nulls
 * them again and throws if called a second time.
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

public class MaterialFragment_ViewBinding implements Unbinder {
  private MaterialFragment target;

  @UiThread
  public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tab_page_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_page_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.tab_page_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.moveTop = null;
  }
}
