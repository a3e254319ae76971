/*
 * Receives the resource config requested at splash and stores the parsed JSON object through
 * PrefCache.saveHsgResources on the application. A failure is only logged, with the code and, when
 * there is one, the exception message.
 */
package com.evririx.app;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefCache;

import okhttp3.Call;

class SplashResourceCallback extends ResponseCallback {
    final SplashActivity activity;

    SplashResourceCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onFailure(int code, Exception e) {
        // The base class handles the failure first, and this only adds a log line.
        super.onFailure(code, e);
        AppUtils.log("loadHSGResources 获取花生狗样式资源配置失败:" + code + " " + (e == null ? "" : e.getMessage()));
    }

    @Override
    public void onData(String response) {
        super.onData(response);
        AppUtils.log("loadHSGResources onComplete:" + response);
        PrefCache.saveHsgResources(activity.getApplication(), JSON.parseObject(response));
    }
}
