/*
 * Binds the LuckyRotaryRecordActivity layout. It assigns the back button, the main panel, the list
 * container and the RecyclerView to the activity's fields. Only the back view gets a click
 * listener, and it is kept so unbind can detach it. unbind clears all four fields once and throws
 * if it is called again.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LuckyRotaryRecordActivity_ViewBinding implements Unbinder {
  private LuckyRotaryRecordActivity target;

  /**
   * This is the one clickable view, held so that unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public LuckyRotaryRecordActivity_ViewBinding(LuckyRotaryRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rotary_record_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.rotary_record_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new RecordBackListener(this, target));
    // mainLayout, listLayout and mRecyclerView are fields only. The activity sizes them in
    // initViews.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rotary_record_layout, "field 'mainLayout'", LinearLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.rotary_record_list_layout, "field 'listLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rotary_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRotaryRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mainLayout = null;
    target.listLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener drops its reference to the activity before the view itself is
    // released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
