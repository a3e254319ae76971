/*
 * Hands a successful logout answer to SettingActivity.onLogout and ignores its data. On failure it
 * shows the exception message as a toast.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class LogoutCallback extends ResponseCallback {

    final SettingActivity activity;

    LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.onLogout();
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
