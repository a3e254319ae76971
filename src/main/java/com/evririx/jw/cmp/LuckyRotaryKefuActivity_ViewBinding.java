/*
 * Binds the LuckyRotaryKefuActivity layout. It assigns the back button, the message text and the
 * copy button to the activity's fields. The back and copy views get click listeners, and the
 * binding keeps those views so unbind can detach them. unbind clears the fields and listeners and
 * throws if it is called twice.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LuckyRotaryKefuActivity_ViewBinding implements Unbinder {
  private LuckyRotaryKefuActivity target;

  /**
   * backView and copyView are held so that unbind can remove the listeners it attached.
   */
  private View backView;

  private View copyView;

  @UiThread
  public LuckyRotaryKefuActivity_ViewBinding(LuckyRotaryKefuActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view type
    // does not match.
    view = Utils.findRequiredView(source, R.id.rotary_kefu_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.rotary_kefu_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new KefuBackListener(this, target));
    // msg is bound as a field only, with no click handling.
    target.msg = Utils.findRequiredViewAsType(source, R.id.rot_kf_wechat, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rot_kf_copy, "field 'copyBtn' and method 'onClicked'");
    target.copyBtn = Utils.castView(view, R.id.rot_kf_copy, "field 'copyBtn'", TextView.class);
    copyView = view;
    view.setOnClickListener(new KefuCopyListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRotaryKefuActivity target = this.target;
    // The target is nulled first, so any repeated unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.msg = null;
    target.copyBtn = null;

    // Removing the listeners frees their references to the activity before the views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
