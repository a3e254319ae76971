/*
 * Result handler for the rank list. The data is parsed as SearchBean items, appended to the
 * activity's dataList, and the adapter is told to redraw everything. Nothing is cleared first, so
 * each response adds to the list.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

/**
 * Today's hot sale list: the goods fill the two-column list.
 */
class RankListCallback extends ResponseCallback {

    final DtkRankListActivity activity;

    RankListCallback(DtkRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        activity.dataList.addAll(JSON.parseArray(data, SearchBean.class));
        activity.adapter.notifyDataSetChanged();
    }
}
