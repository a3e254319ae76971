/*
 * Checks for the app with package PDD_PACKAGE and opens links in it.
 */
package com.evririx.jw.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拼多多客户端
 */
public class PddUtils {

    private static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";

    public static boolean isInstalled(Context context) {
        return AppUtils.isAppInstalled(context, PDD_PACKAGE);
    }

    /**
     * 用拼多多客户端打开链接
     */
    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limited to that package, so startActivity throws when the app is missing; call
        // isInstalled first.
        intent.setPackage(PDD_PACKAGE);
        activity.startActivity(intent);
    }
}
