/*
 * Shows a category web page in a WebView, below a rounded search bar, inside a pull-to-refresh
 * layout. initView sizes the status-bar spacer, the search field and the icon from the inherited
 * status bar and title bar heights. It then configures the WebView and loads the page.
 * Pull-to-refresh and reloadPage load the same URL again. The view fields are filled by
 * CategoryFragment_ViewBinding, and its click listeners lead to onViewClicked, which opens the
 * search screen.
 */
package com.evririx.jw.other;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evririx.jw.cmp.BaseH5Fragment;
import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.util.UrlBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CategoryFragment extends BaseH5Fragment implements OnRefreshListener {

    private UserBean user;
    /**
     * The view fields are assigned by CategoryFragment_ViewBinding and set back to null by its
     * unbind.
     */
    LinearLayout mSrchBarLayout;
    EditText mEditText;
    WebView webview;
    ImageView mSrchIcon;
    SmartRefreshLayout mRefreshLayout;

    /**
     * This spacer is given the status bar's height so the search bar sits below the status bar.
     */
    View holderView;

    public CategoryFragment() {
    }

    /**
     * Every load path (initView, onRefresh and reloadPage) takes its URL from this method.
     */
    private String buildUrl() {
        String url = UrlBuilder.getCategoryUrl();
        String pid = "";
        if (user != null) {
            pid = user.getPid();
        }
        return url;
    }

    @Override
    protected void onPageStart(int progress) {
    }

    @Override
    protected boolean shouldOverrideUrl(Uri url) {
        return false;
    }

    @Override
    protected void onPageFinish(int progress) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        webview.loadUrl(buildUrl());
        // The indicator is closed after a fixed 2000 ms delay, whether or not the page has
        // finished loading.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    protected void onProgressChanged(int progress) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_category;
    }

    @Override
    protected void onProgressEnd(int progress) {
    }

    @Override
    protected WebView getWebView() {
        return webview;
    }

    @Override
    protected boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onTitleChanged(String title) {
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes scale with the title bar height. With titleBarHeight 100, the corner radius is 60,
        // the edit field is 90 high and the icon is 40x40.
        final int radius = titleBarHeight * 3 / 5;
        final LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        holderView.setLayoutParams(lp1);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(R.color.custom_bgcolor));
        gd.setCornerRadius(radius);
        mSrchBarLayout.setBackground(gd);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (titleBarHeight * 0.9));
        mEditText.setLayoutParams(lp);
        final int iconSize = titleBarHeight * 2 / 5;
        final LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(iconSize, iconSize);
        // These margins are raw pixel values, not dp.
        lp2.setMargins(0, 5, 15, 5);
        mSrchIcon.setLayoutParams(lp2);
        // Settings and both clients are set up before the first loadUrl, so the initial load
        // already uses them.
        configureWebSettings();
        webview.requestFocus();
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(this.webViewClient);
        mRefreshLayout.setOnRefreshListener(this);
        webview.loadUrl(buildUrl());
    }

    @Override
    protected void onPageLoaded(String url) {
    }

    @Override
    protected void reloadPage() {
        // The null check covers calls made after unbind has cleared webview.
        if (webview != null) {
            webview.loadUrl(buildUrl());
        }
    }

    @Override
    protected boolean isAutoLoad() {
        // Returns false; initView starts the first load itself.
        return false;
    }

    /**
     * Opens SearchActivity from the fragment's context.
     */
    public void onViewClicked() {
        startActivity(new Intent(this.getContext(), SearchActivity.class));
    }
}
