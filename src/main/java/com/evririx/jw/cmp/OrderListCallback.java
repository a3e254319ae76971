/*
 * Result handler for one page of loadOrderList. The data text is parsed as a JSON array of objects
 * and handed to OrderListActivity.onOrders. A failure passes only the exception message to
 * onOrdersFailed.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.callback.api.ResponseCallback;

/**
 * 一页订单（JSON 数组）
 */
class OrderListCallback extends ResponseCallback {

    final OrderListActivity activity;

    OrderListCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.onOrders(JSON.parseArray(data, JSONObject.class));
    }

    @Override
    public void onFailure(int type, Exception e) {
        activity.onOrdersFailed(e.getMessage());
    }
}
