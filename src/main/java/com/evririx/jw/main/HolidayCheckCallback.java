/*
 * Reacts to a holiday-template check: a body of exactly "1" leads to loadHolidayTemplate, and
 * every other outcome ends in loadTemplateFromNet.
 */
package com.evririx.jw.main;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefsUtils;

import okhttp3.Call;

class HolidayCheckCallback extends ResponseCallback {
    final TjBaseFragment fragment;
    final long timestamp;

    HolidayCheckCallback(TjBaseFragment fragment, long timestamp) {
        this.fragment = fragment;
        this.timestamp = timestamp;
    }

    @Override
    public void onData(String data) {
        super.onData(data);
        if (AppUtils.isEmpty(data)) {
            // Routed through onError with id -1, so an empty body also falls back to the network
            // template.
            onError(null, new Exception("请求数据为空"), -1);
        } else {
            AppUtils.log("checkHolidayTemplate:" + data);
            if (data.equals("1")) {
                fragment.loadHolidayTemplate();
            } else {
                // For any other body, the caller's timestamp becomes holiday_today and
                // holiday_deadline is zeroed before the network load.
                PrefsUtils.put(fragment.getContext(), "holiday_today", this.timestamp);
                PrefsUtils.put(fragment.getContext(), "holiday_deadline", 0L);
                fragment.loadTemplateFromNet();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.log("checkHolidayTemplate: onError:" + id + " " + e.getMessage());
        fragment.loadTemplateFromNet();
    }
}
