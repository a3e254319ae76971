/*
 * Assigns FreeChouFragment's refresh layout and WebView from the inflated layout by id. unbind
 * nulls them again and throws if it is called twice.
 */
package com.evririx.jw.other;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FreeChouFragment_ViewBinding implements Unbinder {
    private FreeChouFragment target;

    @UiThread
    public FreeChouFragment_ViewBinding(FreeChouFragment target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field if the id is missing or has the
        // wrong type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.free_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.free_web_view, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FreeChouFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes a repeated unbind fail fast.
        this.target = null;

        target.mRefreshLayout = null;
        target.mWebView = null;
    }
}
