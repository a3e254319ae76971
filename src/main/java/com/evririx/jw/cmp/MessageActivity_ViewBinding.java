/*
 * Binds the MessageActivity layout. It assigns the back icon, the menu icon, the refresh layout
 * and the RecyclerView to the activity's fields. The back and menu icons each get a click
 * listener, and the binding keeps those views so unbind can detach them later. unbind clears every
 * bound field and listener, and it throws if called a second time.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View backView;

  /**
   * This holds the menu icon, not the activity's popup content view of the same name.
   */
  private View menuView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.message_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new MessageBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = Utils.castView(view, R.id.message_menu, "field 'mMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new MessageMenuListener(this, target));
    // The refresh layout and the list are fields only. The activity configures both in initAdapter
    // and initViews.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_swip_view, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing both listeners drops their references to the activity before the stored views are
    // released.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
