/*
 * Fetches the bottom button config for SplashActivity. A non-empty body is parsed with fastjson
 * into a BottomButtonBean kept on the activity, which jumpToMain later hands to MainActivity.
 */
package com.evririx.app;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.bean.BottomButtonBean;
import com.evririx.jw.core.util.AppUtils;

class BottomButtonCallback extends ResponseCallback {
    final SplashActivity activity;

    BottomButtonCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        // Failure only logs and bottomButton keeps its value, so with no earlier success
        // jumpToMain adds no extra.
        AppUtils.log("获取按钮配置失败:" + (e == null ? "" : e.getMessage()));

    }

    @Override
    public void onData(String response) {
        super.onData(response);
        if (!TextUtils.isEmpty(response)) {
            AppUtils.log("onSuccess:" + response);
            activity.bottomButton = JSON.parseObject(response, BottomButtonBean.class);
        } else {
            onFailure(-1, null);
        }
    }
}
