/*
 * Parses a search response that comes in one of two shapes and reports the outcome through
 * overridable hooks. The parent first passes the raw text to onSuccess, then a nonzero error field
 * means failure. Otherwise search_type 2 yields one SmartSearchBean, and any other value yields a
 * list of SearchBean. In both shapes onTotal and onRawData run before the typed result, so they
 * fire even when parsing later fails.
 */
package com.evririx.jw.core.api.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.bean.SmartSearchBean;
import com.evririx.jw.core.callback.SuccessCallback;

import java.util.List;

public class SmartSearchHandler extends SuccessCallback<SmartSearchBean> {
    public void onSearchResult(List<SearchBean> list) {
    }

    public void onSmartResult(SmartSearchBean smartSearchBean) {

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
                // getIntValue yields 0 for a missing field, so a response without error counts as
                // a success, and a missing search_type takes the list path.
                int error = obj.getIntValue("error");
                String msg = obj.getString("msg");
                if (error != 0) {
                    onFailure(error, new Exception(msg));
                } else {
                    int searchType = obj.getIntValue("search_type");
                    if (searchType == 2) {
                        // In this shape the count comes from result, not total_results.
                        onTotal(obj.getIntValue("result"));
                        String data = obj.getString("data");
                        onRawData(data);
                        SmartSearchBean smartSearchBean = JSON.parseObject(data, SmartSearchBean.class);
                        if (smartSearchBean != null) {
                            onSmartResult(smartSearchBean);
                            return;
                        }
                        onFailure(1, new Exception("bean is null"));
                        return;
                    }
                    onTotal(obj.getIntValue("total_results"));
                    String result = obj.getString("result_list");
                    onRawData(result);
                    List<SearchBean> products = JSON.parseArray(result, SearchBean.class);
                    // An empty array counts as failure, e.g. a result_list of [] gives onTotal,
                    // onRawData, then onFailure(1).
                    if (products != null && products.size() > 0) {
                        onSearchResult(products);
                        return;
                    }
                    onFailure(1, new Exception("data is null"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or callback exception lands here with code 0, while code 1 marks the empty
            // cases above.
            onFailure(0, e);
        }
    }

    @Override
    public void onSuccess(String response) {
    }

}
