/*
 * Wires the views of a LuckyRotaryActivity layout into the activity's fields and attaches click
 * listeners to its back, record and spin-button views. The constructor looks up each view by id in
 * source and assigns it to the target. It keeps the three clickable views so that unbind can
 * detach their listeners later. unbind nulls every field it set and works only once per binding.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evririx.jw.core.view.rotary.LuckyRotaryView;

public class LuckyRotaryActivity_ViewBinding implements Unbinder {
  private LuckyRotaryActivity target;

  /**
   * backView, recordView and btnView are kept only so that unbind can remove the listeners that
   * the constructor attached.
   */
  private View backView;

  private View recordView;

  private View btnView;

  @UiThread
  public LuckyRotaryActivity_ViewBinding(LuckyRotaryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rotary_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.rotary_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Each clickable view gets its own listener object, built with this binding and the target
    // activity.
    view.setOnClickListener(new RotaryBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.rotary_record, "field 'mRecord' and method 'onClicked'");
    target.mRecord = Utils.castView(view, R.id.rotary_record, "field 'mRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new RotaryRecordListener(this, target));
    // mLayout, mRotaryView, btmLayout and msgView are bound as fields only, with no click
    // listener.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.rotary_layout, "field 'mLayout'", RelativeLayout.class);
    target.mRotaryView = Utils.findRequiredViewAsType(source, R.id.rotary_view, "field 'mRotaryView'", LuckyRotaryView.class);
    view = Utils.findRequiredView(source, R.id.rotary_btn, "field 'mBtn' and method 'onClicked'");
    target.mBtn = Utils.castView(view, R.id.rotary_btn, "field 'mBtn'", ImageView.class);
    btnView = view;
    view.setOnClickListener(new RotaryBtnListener(this, target));
    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.rotary_bottom_layout, "field 'btmLayout'", RelativeLayout.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.rotary_msg, "field 'msgView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRotaryActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecord = null;
    target.mLayout = null;
    target.mRotaryView = null;
    target.mBtn = null;
    target.btmLayout = null;
    target.msgView = null;

    // Detaching the listeners drops their references to the activity, and then the stored views
    // are released.
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
