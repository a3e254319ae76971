/*
 * Binds H5Activity's title bar, back icon, title, progress bar and web view from the source view
 * by id. It also gives the back icon a click listener built with this binding and the activity.
 * unbind clears every field and that listener, and a second unbind throws because target is
 * already null.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View backView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.h5_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.h5_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.h5_back, "field 'mBack'", ImageView.class);
    // Kept so that unbind can remove the listener after the activity's fields are cleared.
    backView = view;
    view.setOnClickListener(new H5ClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.h5_title, "field 'mTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.h5_progress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.h5_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // Guards against unbinding twice, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mProgress = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
