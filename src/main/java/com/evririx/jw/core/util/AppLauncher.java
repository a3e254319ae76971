/*
 * Starts another app from an Activity, either at its launch screen or at a named activity class,
 * in a new task.
 */
package com.evririx.jw.core.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开其他应用
 */
public class AppLauncher {

    /**
     * 打开 packageName 的应用；className 为空时进入其启动页，否则进入该页面
     */
    public static void openApp(Activity activity, String packageName, String className) {
        Intent intent;
        if (AppUtils.isEmpty(className)) {
            intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // A package with no launch entry, for example one that is not installed, gives null,
            // so nothing is started.
            if (intent == null) {
                return;
            }
        } else {
            // An explicit class is used as given; startActivity throws if no such activity can be
            // started.
            intent = new Intent().setClassName(packageName, className);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
