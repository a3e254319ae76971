/*
 * Shows the result of an SMS code request as a toast: a fixed message on success, or the
 * exception's own message on failure.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * 发送短信验证码的结果
 */
class SmsCallback extends ResponseCallback {

    @Override
    public void onData(String data) {
        AppUtils.showToast("验证码已发送");
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
