/*
 * Result handler for the addOrder request. Any data counts as success and calls
 * OrderCommitActivity.onCommitted without reading the body. A failure shows the exception message
 * as a toast.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class OrderCommitCallback extends ResponseCallback {

    final OrderCommitActivity activity;

    OrderCommitCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.onCommitted();
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
