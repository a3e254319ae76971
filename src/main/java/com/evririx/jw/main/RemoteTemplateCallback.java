/*
 * Handles the remote template download: a JSON body with an accepted versionCode becomes the
 * fragment's template and is loaded, and every other outcome falls back to loadLocalTemplate. Bad
 * JSON goes through onError, which also handles request failures.
 */
package com.evririx.jw.main;

import android.text.TextUtils;

import com.evririx.jw.core.util.AppUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteTemplateCallback extends StringCallback {
    final TjBaseFragment fragment;

    RemoteTemplateCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        // An empty or null response falls back to the bundled local template.
        if (!TextUtils.isEmpty(response)) {
            try {
                AppUtils.log("rid:" + AppUtils.getRid());
                // Assigned before the version check, so a rejected template is still held in
                // localTemplate when loadLocalTemplate runs.
                fragment.localTemplate = new JSONObject(response);
                // only templates with versionCode in (6113, 6116] are accepted
                if (!fragment.localTemplate.has("versionCode") || fragment.localTemplate.getInt("versionCode") <= 6113 || fragment.localTemplate.getInt("versionCode") > 6116) {
                    fragment.loadLocalTemplate();
                } else {
                    AppUtils.log("使用远程模板 = " + fragment.localTemplate.getString("templateName"));
                    fragment.loadTemplate();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reuses the error path, so a parse failure ends in loadLocalTemplate just as a
                // failed request does.
                onError(null, e, -1);
            }
        } else {
            fragment.loadLocalTemplate();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.log("远程模板加载失败");
        fragment.loadLocalTemplate();
    }
}
