/*
 * Hosts a web page in a WebView with pull-to-refresh. The page gets a JavaScript object named
 * "active" that reports login state and can open LoginActivity. The static homeUrl starts as a
 * fixed address, is rebuilt from the stored user in initData, and is rebuilt again when
 * LoginActivity returns a user. initView and the login result both load it. Refresh and reloadPage
 * reload only while the WebView is on homeUrl. progressDone lets the refresh indicator close once
 * per load.
 */
package com.evririx.jw.other;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.cmp.BaseH5Fragment;
import com.evririx.jw.cmp.LoginActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.UrlBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FreeChouFragment extends BaseH5Fragment implements OnRefreshListener {

    SmartRefreshLayout mRefreshLayout;
    WebView mWebView;
    /**
     * This field is static, so a URL built by one instance is seen by every instance and outlives
     * the fragment.
     */
    private static String homeUrl = "https://h5.shop.example/mfc/#/";
    /**
     * Reset before each reload and set at the first progress value of 100 or more.
     */
    private boolean progressDone = false;
    /**
     * This DAO is opened in initData and closed in onDestroy.
     */
    private UserDao userHelper;
    private UserBean user;

    public FreeChouFragment() {
    }

    @Override
    protected void onPageStart(int progress) {
    }

    @Override
    protected boolean shouldOverrideUrl(Uri url) {
        return false;
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        // Page scripts reach JsInterface through the global name "active". Registration comes
        // after the base WebView setup.
        mWebView.addJavascriptInterface(new JsInterface(), "active");
    }

    @Override
    protected void onPageFinish(int progress) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mWebView != null) {
            progressDone = false;
            final String url = mWebView.getUrl();
            // Once the page has navigated away from homeUrl, a refresh leaves the page alone but
            // still closes the indicator.
            if (url.equals(homeUrl)) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            // This is a fallback close after 2000 ms. onProgressChanged may close the indicator
            // earlier.
            mRefreshLayout.finishRefresh(2000);
        }
    }

    @Override
    protected void onProgressChanged(int progress) {
        // If progress arrives as 30, 100, 100, only the first 100 calls finishRefresh, because
        // progressDone blocks the rest until the next reload resets it.
        if (!progressDone && progress >= 100) {
            progressDone = true;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_free_chou;
    }

    @Override
    protected void onProgressEnd(int progress) {
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        this.userHelper = new UserDao();
        this.user = userHelper.getUser();
        // With no stored user, homeUrl keeps its current value.
        if (user != null) {
            homeUrl = UrlBuilder.getFreeChouUrl(getContext(), this.user);
        }
    }

    @Override
    protected void onTitleChanged(String title) {
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mWebView.loadUrl(homeUrl);
    }

    @Override
    protected void onPageLoaded(String url) {
    }

    @Override
    protected void reloadPage() {
        if (mWebView != null) {
            progressDone = false;
            final String url = mWebView.getUrl();
            if (url.equals(homeUrl)) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(2000);
        }
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * Returns true after calling the page's "returnUn" function when the WebView is on some page
     * other than homeUrl. Returns false on homeUrl, or when reading the URL throws.
     */
    public boolean redirectIfNotLogin() {
        try {
            final String url = mWebView.getUrl();
            if (!url.equals(homeUrl)) {
                callJs("returnUn");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code JsInterface.login uses, so only login results are handled here.
        if (requestCode == 3001) {
            if (data == null) return;
            final String userJson = data.getStringExtra("bean");
            if (TextUtils.isEmpty(userJson)) return;
            // The user comes back as JSON in the "bean" extra and is parsed with fastjson. An
            // empty or unparsable result leaves the current state unchanged.
            final UserBean user = JSON.parseObject(userJson, UserBean.class);
            if (user == null) return;
            this.user = user;
            // The home URL is rebuilt for the newly logged-in user and loaded right away.
            homeUrl = UrlBuilder.getFreeChouUrl(getContext(), this.user);
            if (mWebView != null) {
                mWebView.loadUrl(homeUrl);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.userHelper != null) {
            this.userHelper.close();
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public int isLogined() {
            // The page gets 1 when a user is held and 0 otherwise.
            return user == null ? 0 : 1;
        }

        @JavascriptInterface
        public void login() {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 3001);
        }
    }
}
