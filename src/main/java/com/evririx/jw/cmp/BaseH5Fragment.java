package com.evririx.jw.cmp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base web page tab: inflates getLayoutId(), binds it, then runs initWebView (settings and the
 * two clients below), initData and initView; a page that loads itself (isAutoLoad) is loaded by
 * reloadPage. The page's events come to the hooks below.
 */
public abstract class BaseH5Fragment extends RxFragment {

    protected View rootView;
    private Unbinder unbinder;

    protected int screenWidth;
    protected int statusBarHeight;
    /** One size unit (a ninth of the screen width) for the title bar and its icons. */
    protected int titleBarHeight;

    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            return shouldInterceptUrl(url.toString()) || shouldOverrideUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            onPageStart(view.getProgress());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageFinish(view.getProgress());
            onPageLoaded(url);
        }
    };

    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            BaseH5Fragment.this.onProgressChanged(newProgress);
            if (newProgress >= 100) {
                onProgressEnd(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            onTitleChanged(title);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        titleBarHeight = screenWidth / 9;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initWebView();
        initData();
        initView();
        if (isAutoLoad()) {
            reloadPage();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract WebView getWebView();

    /** The page starts loading, at this progress. */
    protected abstract void onPageStart(int progress);

    /** The page has finished loading, at this progress. */
    protected abstract void onPageFinish(int progress);

    protected abstract void onProgressChanged(int progress);

    /** The load progress has reached 100. */
    protected abstract void onProgressEnd(int progress);

    /** True when the tab handles the link itself instead of loading it. */
    protected abstract boolean shouldOverrideUrl(Uri url);

    /** Asked before shouldOverrideUrl: true when the tab takes the link by its text. */
    protected abstract boolean shouldInterceptUrl(String url);

    protected abstract void onTitleChanged(String title);

    protected abstract void onPageLoaded(String url);

    /** Loads the tab's page (again). */
    protected abstract void reloadPage();

    /** Whether the base loads the page (reloadPage) once the views are made. */
    protected abstract boolean isAutoLoad();

    protected void initWebView() {
        configureWebSettings();
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(webChromeClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebSettings() {
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    protected void initData() {
    }

    protected void initView() {
    }

    /** Calls the page's JS function of that name. */
    protected void callJs(String function) {
        getWebView().evaluateJavascript(function + "()", null);
    }

    /** Goes back one page inside the web view; false when it can't go back. */
    public boolean goBack() {
        WebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
