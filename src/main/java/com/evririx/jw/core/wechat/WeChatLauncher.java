/*
 * Starts WeChat from its package's launch intent, or shows a short toast asking the user to
 * install it when the package manager has no such intent.
 */
package com.evririx.jw.core.wechat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Opens the WeChat app.
 */
public class WeChatLauncher {

    public static void openWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // NEW_TASK lets a context that is not an Activity start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
