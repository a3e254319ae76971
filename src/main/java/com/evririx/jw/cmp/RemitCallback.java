/*
 * Result handler for a remit request of ExchangeActivity. Any data means success and calls
 * onRemitted without reading the body. A failure shows its exception message as a toast.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

class RemitCallback extends ResponseCallback {

    final ExchangeActivity activity;

    RemitCallback(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.onRemitted();
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
