/*
 * Asks the server whether MainActivity should show its home notice dialog, and calls
 * showNoticeDialog only when the body is exactly "1".
 */
package com.evririx.app;

import android.text.TextUtils;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class HomeDialogCallback extends ResponseCallback {
    final MainActivity activity;

    HomeDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        AppUtils.log("获取首页弹窗失败code:" + code + ",msg:" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onData(String response) {
        super.onData(response);
        if (!TextUtils.isEmpty(response)) {
            // Other non-empty bodies do nothing; an empty body goes to onFailure, which only logs
            // code -1 with an empty message.
            if (response.equals("1")) {
                activity.showNoticeDialog();
            }
        } else {
            onFailure(-1, null);
        }
    }
}
