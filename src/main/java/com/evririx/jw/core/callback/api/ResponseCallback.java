/*
 * Handles a string response with a code field, passing the raw text to onSuccess first. It then
 * passes the data field to onData when code is 1, or reports a failure otherwise. Network errors
 * go to onFailure with the request id as the code, plus onTimeout when the message points to a
 * timeout or an unresolved host. Both paths log what they receive.
 */
package com.evririx.jw.core.callback.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.evririx.jw.core.bean.ResultBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.callback.RequestMarker;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseCallback extends Callback<String> implements RequestMarker {
    public void onTimeout() {
    }

    public void onData(String data) {
    }

    public void onSuccess(String response) {
    }

    public void onFailure(int type, Exception e) {
    }

    public void onResponse(String response, int id) {
        AppUtils.e("ReqCallback onResponse:" + response);
        try {
            // Runs before any check, so onSuccess also sees empty or null text; an exception it
            // throws is caught and reported as -1.
            onSuccess(response);
            if (!TextUtils.isEmpty(response) && !response.equals("null")) {
                ResultBean bean = JSON.parseObject(response, ResultBean.class, Feature.InitStringFieldAsEmpty);
                if (bean != null) {
                    int code = bean.getCode();
                    if (code == 1) {
                        onData(bean.getData());
                    } else {
                        String str = bean.getMessage();
                        if (TextUtils.isEmpty(str)) {
                            // Falls back to the msg field when message is empty; with
                            // InitStringFieldAsEmpty set, a missing message is empty, not null.
                            str = bean.getMsg();
                        }
                        onFailure(code, new Exception(str));
                    }
                    return;
                }
            }
            // Failures raised here rather than by the server use -1, whether the text was empty or
            // parsing threw.
            onFailure(-1, new Exception("response is null."));
        } catch (Exception e) {
            onFailure(-1, e);
            e.printStackTrace();
        }

    }

    public void onError(Call call, Exception e, int id) {
        AppUtils.e("ReqCallback onError:" + id + " " + (e == null ? null : e.getMessage()));
        onFailure(id, e);
        if (e != null && e.getMessage() != null && ((e.getMessage().contains("java.net.SocketTimeoutException") || e.getMessage().contains("timeout")) ||
                (e.getMessage().contains("Unable to resolve host") && e.getMessage().contains("No address associated with hostname")))) {
            onTimeout();
        }
    }

    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
