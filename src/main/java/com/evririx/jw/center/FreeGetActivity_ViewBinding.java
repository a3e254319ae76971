/*
 * Connects FreeGetActivity's views by id. The constructor looks up the refresh layout and the web
 * view in the given root view and assigns them to the activity's fields, and unbind clears both
 * fields and its own reference.
 */
package com.evririx.jw.center;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FreeGetActivity_ViewBinding implements Unbinder {
    private FreeGetActivity target;

    @UiThread
    public FreeGetActivity_ViewBinding(FreeGetActivity target, View source) {
        this.target = target;

        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.free_smart_layout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.free_web_view, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FreeGetActivity target = this.target;
        // A second call to unbind throws, because the target reference was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefresh = null;
        target.mWebView = null;
    }
}
