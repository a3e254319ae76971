/*
 * Binds the WebView of the MiaoshaActivity layout into its webview field, failing if that view is
 * missing or is not a WebView; unbind nulls the field and throws on a second call.
 */
package com.evririx.jw.main;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiaoshaActivity_ViewBinding implements Unbinder {
  private MiaoshaActivity target;

  @UiThread
  public MiaoshaActivity_ViewBinding(MiaoshaActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.miaosha_web, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoshaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webview = null;
  }
}
