/*
 * Parses a conversion response into a ConvertBean and marks whether it has a coupon. The parent
 * first hands the raw text to onSuccess(String). A nonzero error then fails with the server
 * message, and an empty data field fails with code 1. Otherwise data goes to onRawData and then,
 * typed, to onSuccess(ConvertBean).
 */
package com.evririx.jw.core.callback.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.callback.SuccessCallback;

public class ConvertCallback extends SuccessCallback<ConvertBean> {
    /**
     * Typed overload that receives the parsed bean, while onSuccess(String) receives the raw text.
     */
    public void onSuccess(ConvertBean bean) {
    }

    @Override
    public void onFailure(int code, Exception cause) {
    }

    public void onRawData(String raw) {

    }

    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        try {
            if (TextUtils.isEmpty(response) ||
                    response.equals("null")) {
                onFailure(1, new Exception("response data is null"));
            } else {
                JSONObject obj = JSON.parseObject(response);
                int result = obj.getIntValue("result");
                int error = obj.getIntValue("error");
                String msg = obj.getString("msg");
                String data = obj.getString("data");
                if (error != 0) {
                    onFailure(error, new Exception(msg));
                } else {
                    if (TextUtils.isEmpty(data) || data.equals("null")) {
                        onFailure(1, new Exception("data is null"));
                        return;
                    }
                    onRawData(data);
                    ConvertBean bean = JSON.parseObject(data, ConvertBean.class);
                    if (bean != null) {
                        // The coupon flag comes from the top-level result field: 1 gives true, and
                        // 0 or a missing field gives false.
                        bean.setHascoupon(result == 1);
                        onSuccess(bean);
                    } else {
                        onFailure(1, new Exception("bean is null"));
                    }
                }
            }
        } catch (Exception e) {
            onFailure(0, e);
        }
    }

    @Override
    public void onSuccess(String response) {
    }
}
