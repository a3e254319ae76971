/*
 * Parses a plain search response into a list of SearchBean. After the parent passes the raw text
 * to onSuccess, a nonzero error fails with the server message, and only search_type 1 goes on. The
 * total then goes to onTotal and the raw result_list to onRawData before the typed list reaches
 * onList. An empty list fails with code 1, and an exception with code 0.
 */
package com.evririx.jw.core.callback.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.callback.SuccessCallback;

import java.util.List;

public class SearchCallback extends SuccessCallback<SearchBean> {
    public void onList(List<SearchBean> list) {
    }

    public void onTotal(int total) {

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
                int error = obj.getIntValue("error");
                String msg = obj.getString("msg");
                if (error != 0) {
                    onFailure(error, new Exception(msg));
                } else {
                    int searchType = obj.getIntValue("search_type");
                    // Any other type, including 0 for a missing field, fails with the same fixed
                    // message whatever its value.
                    if (searchType != 1) {
                        onFailure(1, new Exception("searchType=2."));
                        return;
                    }
                    // onTotal and onRawData fire before the parse, so they run even when the list
                    // then fails.
                    onTotal(obj.getIntValue("total_results"));
                    String result = obj.getString("result_list");
                    onRawData(result);
                    List<SearchBean> products = JSON.parseArray(result, SearchBean.class);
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
