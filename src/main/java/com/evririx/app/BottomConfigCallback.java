/*
 * Applies the bottom-button layout fetched from the server to MainActivity. An empty reply clears
 * both the in-memory copy and the "btm_json" preference, then redraws through initBtmIcon(true).
 * Otherwise the "template" array is compared with btmJson and, only when it differs, parsed,
 * filtered, saved (or cleared when nothing is left) and redrawn. Errors only log, so the stored
 * preference stays as it was.
 */
package com.evririx.app;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.BottomButtonBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefsUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class BottomConfigCallback extends StringCallback {

    private final MainActivity activity;

    BottomConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        if (TextUtils.isEmpty(response)) {
            activity.btmJson = "";
            PrefsUtils.put(activity, "btm_json", "");
            activity.initBtmIcon(true);
            return;
        }

        AppUtils.e("加载线上btm_icon配置");

        try {
            JSONObject jsonObject = new JSONObject(response);
            String template = jsonObject.getJSONArray("template").toString();
            // Compares the array's text so that an identical template skips parsing, saving and
            // redrawing; for example, the same reply twice logs once and returns.
            if (activity.btmJson != null && activity.btmJson.equals(template)) {
                AppUtils.e("不重复加载");
            } else {
                activity.btmJson = template; //内存缓存

                // Empties the old list in place before the field is pointed at the filtered list
                // built from the new template.
                activity.bottomButtons.clear();
                activity.bottomButtons = activity.filterShownButtons(JSON.parseArray(template, BottomButtonBean.class));

                // No buttons left after filtering means the stored copy is emptied, so the default
                // buttons are drawn instead.
                if (activity.bottomButtons == null || activity.bottomButtons.size() == 0) {
                    AppUtils.e("删除本地缓存图片，使用默认按钮");

                    activity.btmJson = "";
                    PrefsUtils.put(activity, "btm_json", "");
                } else {
                    AppUtils.e("缓存图片并使用");

                    PrefsUtils.put(activity, "btm_json", activity.btmJson);
                }
                activity.initBtmIcon(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body without a "template" array lands here with id -2, and only a log line
            // follows; btmJson keeps its earlier value.
            onError(null, e, -2);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        //网络配置获取失败，使用本地缓存
        AppUtils.e("无线上btm_icon配置，使用本地缓存图片");
    }
}
