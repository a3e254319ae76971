/*
 * Result handler for the rebate order list of ExchangeActivity. The data text is parsed as a JSON
 * array of objects and passed to onOrders. A failure shows its exception message as a toast.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class RebateListCallback extends ResponseCallback {

    final ExchangeActivity activity;

    RebateListCallback(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.onOrders(JSON.parseArray(data, JSONObject.class));
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
