/*
 * Result handler for loadOrderDetail. The response text is parsed as one JSON object and passed to
 * OrderListActivity.showDetail for the dialog. A failure only shows the exception message as a
 * toast.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class OrderDetailCallback extends ResponseCallback {

    final OrderListActivity activity;

    OrderDetailCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.showDetail(JSON.parseObject(data));
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
