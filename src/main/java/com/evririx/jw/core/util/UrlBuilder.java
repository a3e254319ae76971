/*
 * Builds the web addresses the app opens. Most pages sit under H5_HOST and the mall pages on
 * another host. The two free-draw pages carry the user's pid and utoken in the query.
 */
package com.evririx.jw.core.util;

import android.content.Context;

import com.evririx.jw.core.bean.user.UserBean;

/**
 * 应用内网页地址
 */
public class UrlBuilder {

    private static final String H5_HOST = "https://h5.shopapp.example/";

    public static String getUserAgreementUrl(Context context) {
        return H5_HOST + "agreement";
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return H5_HOST + "privacy";
    }

    /**
     * 领券中心
     */
    public static String getLink(Context context) {
        return H5_HOST + "coupon/center";
    }

    /**
     * 拼多多商城
     */
    public static String getMallUrl() {
        return "https://h5.mall.example/mfc/#/mall";
    }

    public static String getCategoryUrl() {
        return "https://h5.mall.example/mfc/#/mall/category/category";
    }

    /**
     * 限时秒杀
     */
    public static String getMiaoshaUrl() {
        return H5_HOST + "webview/miaosha/";
    }

    /**
     * 免费抽，带上登录用户
     */
    public static String getFreeGetUrl(Context context, UserBean user) {
        return "https://h5.shop.example/mfc?" + userQuery(user);
    }

    public static String getFreeChouUrl(Context context, UserBean user) {
        // The query comes before the "#/" fragment, so the server receives pid and utoken while
        // the page routes on the fragment.
        return "https://h5.shop.example/mfc/?" + userQuery(user) + "#/";
    }

    private static String userQuery(UserBean user) {
        // Joined without URL encoding, e.g. pid p1 and utoken t1 give "pid=p1&utoken=t1"; user
        // must not be null, and a null field appears as "null".
        return "pid=" + user.getPid() + "&utoken=" + user.getUtoken();
    }
}
