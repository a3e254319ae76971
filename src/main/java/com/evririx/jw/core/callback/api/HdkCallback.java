/*
 * Parses a product list response into HdkBean items. The parent first hands the raw text to
 * onSuccess. Then a code other than 1 fails with the server message, and a data array with at
 * least one item goes to onList. An empty or missing array fails with code 1, and any exception,
 * including malformed JSON, fails with code 0.
 */
package com.evririx.jw.core.callback.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.HdkBean;
import com.evririx.jw.core.callback.SuccessCallback;

import java.util.List;

public class HdkCallback extends SuccessCallback<HdkBean> {
    @Override
    public void onFailure(int code, Exception cause) {
    }

    public void onList(List<HdkBean> list) {
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        try {
            if (TextUtils.isEmpty(response) ||
                    response.equals("null")) {
                onFailure(1, new Exception("response data is null"));
            } else {
                JSONObject obj = JSON.parseObject(response);
                // A missing code reads as 0 and so fails like any value other than 1.
                int code = obj.getIntValue("code");
                String msg = obj.getString("msg");
                if (code != 1) {
                    onFailure(code, new Exception(msg));
                } else {
                    List<HdkBean> products = JSON.parseArray(obj.getString("data"), HdkBean.class);
                    if (products != null && products.size() > 0) {
                        onList(products);
                    } else {
                        onFailure(1, new Exception("data is null"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(0, e);
        }
    }

    @Override
    public void onSuccess(String response) {
    }
}
