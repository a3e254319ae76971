/*
 * Binds CollectActivity's four views by id. The back and clear views get debounced listeners that
 * forward to onClick. Both are kept so unbind can remove those listeners after nulling the fields.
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

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View backView;

  private View clearView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id, so activity_collect must contain every id looked up
    // here.
    view = Utils.findRequiredView(source, R.id.collect_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.collect_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CollectBackListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.collect_title, "field 'mTitle'", TextView.class);
    // Reuses the local variable; backView already holds the back view, so losing it here is
    // harmless.
    view = Utils.findRequiredView(source, R.id.collect_clear, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.collect_clear, "field 'mClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new CollectClearListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Allows only one unbind; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mClear = null;
    target.mRecyclerView = null;

    // Removes the listeners so the views no longer hold the binding and activity.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
