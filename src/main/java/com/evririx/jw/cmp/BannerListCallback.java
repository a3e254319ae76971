package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

/**
 * The goods of a banner section: shown in the list, or the empty view when there are none.
 */
class BannerListCallback extends ResponseCallback {
    final BannerListActivity activity;

    BannerListCallback(BannerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.wares.clear();
        activity.wares.addAll(JSON.parseArray(data, WareBean.class));
        activity.adapter.notifyDataSetChanged();
        if (activity.wares.isEmpty()) {
            activity.showError(0, 11, "");
        }
    }

    @Override
    public void onFailure(int type, Exception e) {
        activity.showError(1, 11, "");
    }
}
