/*
 * Binds the nine_layout frame of a NineActivity layout into its nineLayout field, failing if it is
 * missing or not a FrameLayout; unbind clears the field and throws if called twice.
 */
package com.evririx.jw.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NineActivity_ViewBinding implements Unbinder {
  private NineActivity target;

  @UiThread
  public NineActivity_ViewBinding(NineActivity target, View source) {
    this.target = target;

    target.nineLayout = Utils.findRequiredViewAsType(source, R.id.nine_layout, "field 'nineLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nineLayout = null;
  }
}
