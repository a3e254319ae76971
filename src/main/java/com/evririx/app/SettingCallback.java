/*
 * Stores the server's setting flag through AppUtils.setSettingFlag. A body of "0" or "1" is stored
 * as is, while any other body, an empty body or a failed request stores 0.
 */
package com.evririx.app;

import android.text.TextUtils;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class SettingCallback extends ResponseCallback {
    final MainActivity activity;

    SettingCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        AppUtils.setSettingFlag(activity.getApplicationContext(), 0);
    }

    @Override
    public void onData(String response) {
        super.onData(response);
        if (!TextUtils.isEmpty(response)) {

            if (response.equals("0")) {
                AppUtils.setSettingFlag(activity.getApplicationContext(), 0);
            } else if (response.equals("1")) {
                AppUtils.setSettingFlag(activity.getApplicationContext(), 1);
            } else {
                // Unlike the ad switch, the fallback here is 0, reached through onFailure.
                onFailure(-1, null);
            }
        } else {
            onFailure(-1, null);
        }
    }
}
