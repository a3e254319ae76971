package com.evririx.jw.core.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base web page screen: sets the layout, binds it, then runs initWebView (settings, clients, the
 * page's "h5" JS object), initData and initView, which loads the page. The page's events come
 * to the hooks below.
 */
public abstract class BaseH5Activity extends RxAppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initWebView();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract WebView getWebView();

    /** Whether the screen shows the page's title as its own title. */
    protected abstract boolean hasTitleBar();

    /** Vertical scroll position of the page. */
    protected abstract void onScrollChanged(int scrollY);

    protected abstract void onProgressChanged(int progress);

    /** Error code of a failed page load. */
    protected abstract void onErrorCode(int errorCode);

    /** HTTP status of a page answered with an error status. */
    protected abstract void onHttpStatus(int status);

    protected abstract void onReceivedTitle(String title);

    protected abstract void onPageFinished(String url);

    /** True when the screen handles the url itself instead of loading it. */
    protected abstract boolean shouldOverrideUrl(String url);

    /** The page asks to be loaded again. */
    protected abstract void onReload();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initWebView() {
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new H5ViewClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrollChanged(y));
        webView.addJavascriptInterface(new H5JsBridge(this), "h5");
    }

    protected void initData() {
    }

    protected void initView() {
    }

    /** The page opens a goods item; the screen shows its detail. */
    protected void openGoodsDetail(String itemId, int couponId, int shopType) {
    }

    /** Calls the page's JS function of that name. */
    protected void callJs(String function) {
        getWebView().evaluateJavascript(function + "()", null);
    }

    void receivedTitle(String title) {
        if (hasTitleBar()) {
            setTitle(title);
        }
        onReceivedTitle(title);
    }
}
