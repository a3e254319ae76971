/*
 * Handles a string response whose JSON carries a numeric code and routes it to one of three
 * overridable hooks: onSuccess, onLinks or onFailure. Network errors also go to onFailure, and
 * onTimeout is added when the message looks like a timeout or an unresolved host. onResponse hands
 * the text to handleResponse, which can also be called directly.
 */
package com.evririx.jw.core.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.evririx.jw.core.bean.ResultBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.callback.api.ApiMarker;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ApiCallback extends Callback<String> implements ApiMarker {
    public void onTimeout() {
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response);
    }

    public void onSuccess() {
    }

    public void onFailure(int type, Exception e) {
    }

    public void onLinks(String httpUrl, String nativeUrl) {
    }

    // code 1 means success, code 0 carries the links in its data
    public void handleResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response) && !response.equals("null")) {
                // InitStringFieldAsEmpty turns absent string fields into empty strings, so a
                // missing message reads as empty rather than null.
                ResultBean bean = JSON.parseObject(response, ResultBean.class, Feature.InitStringFieldAsEmpty);
                if (bean != null) {
                    int code = bean.getCode();
                    if (code == 1) {
                        onSuccess();
                    } else if (code == 0) {
                        AppUtils.e("备案链接:" + bean.getData());
                        // If data does not parse to a JSON object, the exception is caught below
                        // and reported as -2.
                        JSONObject jsonObject = JSON.parseObject(bean.getData());
                        onLinks(jsonObject.getString("mobile_url"), jsonObject.getString("url"));
                    } else {
                        String str = bean.getMessage();
                        if (TextUtils.isEmpty(str)) {
                            str = "no message!";
                        }
                        onFailure(code, new Exception(str));
                    }
                    return;
                }
            }
            // Reached for empty text, the literal null, or a bean that parsed to null; -1 sets
            // these apart from -2, which means an exception was thrown.
            onFailure(-1, new Exception("data is null or parse error."));
        } catch (Exception e) {
            onFailure(-2, e);
        }
    }

    public void onError(Call call, Exception e, int id) {
        // onFailure always runs first, with the request id as its code; onTimeout can only follow
        // it.
        onFailure(id, e);
        // The lowercase check misses the capital T in SocketTimeoutException, hence both tests; a
        // host lookup failure is treated as a timeout too.
        if (e != null && e.getMessage() != null && ((e.getMessage().contains("java.net.SocketTimeoutException") || e.getMessage().contains("timeout")) ||
                (e.getMessage().contains("Unable to resolve host") && e.getMessage().contains("No address associated with hostname")))) {
            onTimeout();
        }
    }

    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();

    }
}
