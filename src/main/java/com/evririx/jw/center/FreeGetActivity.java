/*
 * Shows a web page inside a pull-to-refresh layout and ties it to the signed-in user. initData
 * reads the stored user and, if there is one, rebuilds the URL for that user; initView then loads
 * that URL. The page calls back through a JavaScript object named "active" to ask whether a user
 * is present or to start login, and a successful login result replaces the user and loads the
 * newly built URL. Back navigation leaves only when the web view is at the start URL; otherwise it
 * calls a script function.
 */
package com.evririx.jw.center;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.cmp.LoginActivity;
import com.evririx.jw.core.base.BaseH5Activity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.UrlBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class FreeGetActivity extends BaseH5Activity implements OnRefreshListener {

    /**
     * Used only when no user is stored; it is replaced by a user-specific URL in initData and
     * after login.
     */
    private String url = "https://h5.shop.example/mfc";

    SmartRefreshLayout mSmartRefresh;
    WebView mWebView;

    private UserDao userService;
    private UserBean user;

    /**
     * Set once progress first reaches 100, so the refresh indicator is finished once per load;
     * refresh and reload reset it to false.
     */
    private boolean pageLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_get;
    }

    @Override
    protected void onScrollChanged(int value) {

    }

    @Override
    protected void onProgressChanged(int progress) {
        if (progress >= 100 && !pageLoaded) {
            pageLoaded = true;
            if (mSmartRefresh != null)
                mSmartRefresh.finishRefresh();
        }
    }

    @Override
    protected void onErrorCode(int value) {

    }

    @Override
    protected void onHttpStatus(int value) {

    }

    @Override
    protected void onReceivedTitle(String value) {

    }

    @Override
    protected void onPageFinished(String value) {

    }

    @Override
    protected boolean shouldOverrideUrl(String msg) {
        return false;
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        mWebView.addJavascriptInterface(new JsBridge(), "active");
    }

    @Override
    protected void initData() {
        super.initData();

        userService = new UserDao();
        user = userService.getUser();

        if (user != null) {
            url = UrlBuilder.getFreeGetUrl(this, user);
        }
        AppUtils.e("免费抽:" + url);
    }

    @Override
    protected void initView() {
        super.initView();
        mSmartRefresh.setOnRefreshListener(this);
        mWebView.loadUrl(url);
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mWebView != null) {
            pageLoaded = false;

            // Reloads only while the page is still at the start URL; after navigating elsewhere, a
            // pull just ends the indicator after 2000 ms.
            if (url.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }

        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh(2000);
        }
    }

    @Override
    protected void onReload() {
        if (mWebView != null) {
            pageLoaded = false;

            if (url.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }

        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh(2000);
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public int isLogined() {
            // Returns an int rather than a boolean to the page: 0 with no user, 1 otherwise.
            if (user == null) {
                AppUtils.i("isLogin:false");
                return 0;
            } else {
                return 1;
            }
        }

        @JavascriptInterface
        public void login() {
            // Request code 3001 is the one matched in onActivityResult.
            startActivityForResult(new Intent(getApplicationContext(), LoginActivity.class), 3001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //登录结果
        if (requestCode == 3001) {
            if (data == null) {
                return;
            }

            // A missing intent, an empty "bean" extra or a null parse result leaves the user and
            // the page unchanged.
            String json = data.getStringExtra("bean");
            if (TextUtils.isEmpty(json)) {
                return;
            }

            UserBean userBean = JSON.parseObject(json, UserBean.class);
            if (userBean == null) {
                return;
            }

            user = userBean;
            url = UrlBuilder.getFreeGetUrl(getApplicationContext(), user);

            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.e("url=" + url);
        AppUtils.e("getUrl=" + mWebView.getUrl());

        // A null URL means nothing is loaded, so the activity finishes, as it does at the start
        // URL; on any other page, back is handed to the page's returnUn function instead of
        // WebView history.
        if (mWebView.getUrl() == null || mWebView.getUrl().equals(url)) {
            AppUtils.e("#############");
            finish();
        } else {
            callJs("returnUn");
        }
    }
}
