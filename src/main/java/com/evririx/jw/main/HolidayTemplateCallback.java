/*
 * Turns a holiday-template response into fragment.localTemplate and loads it, or else falls back
 * to loadTemplateFromNet. The body is parsed as a HolidayTempBean, and its deadline and then its
 * template JSON are checked in turn. Each rejection goes through onError with its own id: -1 for
 * an empty body or bad JSON, -2 for a version outside the accepted range, -3 for an expired
 * template. The holiday_today and holiday_deadline preferences are written on the way.
 */
package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.bean.HolidayTempBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefsUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class HolidayTemplateCallback extends ResponseCallback {
    final TjBaseFragment fragment;

    HolidayTemplateCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        Exception ex;
        if (AppUtils.isEmpty(data)) {
            ex = new Exception("请求数据为空");
        } else {
            AppUtils.log("loadHolidayTemplate:" + data);
            HolidayTempBean bean = JSON.parseObject(data, HolidayTempBean.class);
            // The time and the deadline are stored before the expiry test, so an expired template
            // still leaves its deadline saved.
            PrefsUtils.put(fragment.getContext(), "holiday_today", System.currentTimeMillis());
            PrefsUtils.put(fragment.getContext(), "holiday_deadline", bean.getDeadline());
            if (System.currentTimeMillis() > bean.getDeadline()) {
                onError(null, new Exception("节日模板已过有效期"), -3);
                return;
            }
            try {
                String templateData = bean.getTemplateData();
                AppUtils.log("loadHolidayTemplate templateData:" + templateData);
                // localTemplate is assigned before the version check, so a rejected template stays
                // in the field while loadTemplateFromNet runs.
                fragment.localTemplate = new JSONObject(templateData);
                // only templates with versionCode in (6113, 6116] are accepted
                if (!fragment.localTemplate.has("versionCode") || fragment.localTemplate.getInt("versionCode") <= 6113 || fragment.localTemplate.getInt("versionCode") > 6116) {
                    // Zeroing the deadline replaces the value saved above when the version is
                    // rejected.
                    PrefsUtils.put(fragment.getContext(), "holiday_deadline", 0L);
                    onError(null, new Exception("节日模板不可以"), -2);
                    return;
                }
                AppUtils.log("使用节日模板 = " + fragment.localTemplate.getString("templateName"));
                PrefsUtils.put(fragment.getContext(), "holiday_deadline", bean.getDeadline());
                fragment.loadTemplate();
                return;
            } catch (JSONException ex1) {
                // A template string that is not valid JSON keeps its exception and ends in onError
                // with id -1 below.
                ex = ex1;
                ex1.printStackTrace();
            }
        }
        onError(null, ex, -1);
    }

    @Override
    public void onFailure(int type, Exception e) {
        // A refused request or a body that cannot be read ends in the network template too.
        onError(null, e, type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.log("loadHolidayTemplate:" + id + " " + e.getMessage());
        fragment.loadTemplateFromNet();
    }
}
