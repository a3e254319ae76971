/*
 * Forwards a login or register answer to LoginActivity.onLogin with the result code chosen at
 * construction, 789 or 890. On failure it shows the exception message as a toast.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * 登录/注册的结果：成功时 data 是用户的 JSON，以 resultCode 返回给调用方
 */
class LoginCallback extends ResponseCallback {

    final LoginActivity activity;
    final int resultCode;

    LoginCallback(LoginActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onData(String data) {
        activity.onLogin(data, resultCode);
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
