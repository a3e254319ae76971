/*
 * Binds GuessFragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind, so those fields hold views only between construction and unbind().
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

public class GuessFragment_ViewBinding implements Unbinder {
  private GuessFragment target;

  @UiThread
  public GuessFragment_ViewBinding(GuessFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout; the typed
    // variants also check the view's class.
    target.holder = Utils.findRequiredView(source, R.id.guess_holder, "field 'holder'");
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.guess_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.guess_recycler, "field 'mRecycler'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.guess_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() call fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.mSmartRefresh = null;
    target.mRecycler = null;
    target.moveTop = null;
  }
}
