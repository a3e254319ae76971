/*
 * Web page tab over a fixed url and title, passed in directly or taken from a bottom button's url
 * and name. The title is set in initView and is replaced by the page's own title only when the
 * given one is empty. The base class reports progress updates and their end, which show and hide
 * the bar. reloadPage loads the starting url again.
 */
package com.evririx.jw.cmp;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evririx.jw.core.bean.BottomButtonBean;

/**
 * Web page tab: the page at url under title (the page's own title when that is empty).
 */
public class H5Fragment extends BaseH5Fragment {

    TextView mTitle;
    ProgressBar mProgress;
    WebView mWebView;

    private final String url;
    private final String title;

    public H5Fragment(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public H5Fragment(BottomButtonBean btm) {
        // The button's name becomes the tab's title.
        this(btm.getUrl(), btm.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_h5;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText(title);
    }

    @Override
    protected void onPageStart(int progress) {
    }

    @Override
    protected void onPageFinish(int progress) {
    }

    @Override
    protected void onProgressChanged(int progress) {
        // Shown on every update, so a new load brings the bar back after onProgressEnd has hidden
        // it.
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setProgress(progress);
    }

    @Override
    protected void onProgressEnd(int progress) {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldOverrideUrl(Uri url) {
        return false;
    }

    @Override
    protected boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    protected void onTitleChanged(String pageTitle) {
        if (TextUtils.isEmpty(title)) {
            mTitle.setText(pageTitle);
        }
    }

    @Override
    protected void onPageLoaded(String url) {
    }

    @Override
    protected void reloadPage() {
        // Loads the original url, not the current page, so a reload returns the tab to where it
        // started.
        mWebView.loadUrl(url);
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }
}
