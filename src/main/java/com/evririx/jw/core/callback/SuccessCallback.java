/*
 * Base for typed HTTP callbacks: it reads the body as text only for 2xx statuses, passes every
 * body to onSuccess, and maps errors to onFailure with the request id as the code.
 */
package com.evririx.jw.core.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class SuccessCallback<T> extends Callback<String> implements SuccessListener<T> {
    public abstract void onFailure(int code, Exception cause);

    public void onResponse(String response, int id) {
        onSuccess(response);
    }

    public void onError(Call call, Exception e, int id) {
        onFailure(id, e);
    }

    public String parseNetworkResponse(Response response, int id) throws Exception {
        if (response.code() >= 200 && response.code() < 300) {
            return response.body().string();
        }
        // Non-2xx statuses throw with the status and body in the message, e.g.
        // "code=404,response=...".
        throw new Exception("code=" + response.code() + ",response=" + response.body().string());
    }

    public boolean validateReponse(Response response, int id) {
        return true;
    }
}
