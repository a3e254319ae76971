/*
 * Web page screen for the link and title passed in the intent. initData reads the extras and may
 * hide the title bar, and initView shows the title and starts loading. The base class's page
 * callbacks then drive the progress bar and the fallback title. Back first walks the page's
 * history and leaves the screen only when there is none.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririx.jw.core.base.BaseH5Activity;

/**
 * Web page screen: loads the "link" extra under the "title" extra (the page's own title when that
 * is empty); "fullScreen" hides the title bar. Back goes back in the page first.
 */
public class H5Activity extends BaseH5Activity {

    RelativeLayout mTitleLayout;
    ImageView mBack;
    TextView mTitle;
    ProgressBar mProgress;
    WebView mWebView;

    private String link;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        link = intent.getStringExtra("link");
        title = intent.getStringExtra("title");
        if (intent.getBooleanExtra("fullScreen", false)) {
            // This needs mTitleLayout to be bound before initData runs.
            mTitleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText(title);
        // Starts loading the link that initData read.
        mWebView.loadUrl(link);
    }

    @Override
    protected void onScrollChanged(int scrollY) {
    }

    @Override
    protected void onProgressChanged(int progress) {
        // The bar stays visible below 100 and hides at 100: a progress of 40 shows it, and 100
        // hides it.
        mProgress.setProgress(progress);
        mProgress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onErrorCode(int errorCode) {
    }

    @Override
    protected void onHttpStatus(int status) {
    }

    @Override
    protected void onReceivedTitle(String pageTitle) {
        // TextUtils.isEmpty also covers a missing extra, so a null title lets the page's own title
        // through.
        if (TextUtils.isEmpty(title)) {
            mTitle.setText(pageTitle);
        }
    }

    @Override
    protected void onPageFinished(String url) {
    }

    @Override
    protected boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    protected void onReload() {
        mWebView.reload();
    }

    /**
     * Closes the screen outright, skipping the page history that onBackPressed walks.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
