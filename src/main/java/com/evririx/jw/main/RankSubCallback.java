package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

/**
 * The goods of one rank type replace the tab's list; none, or a failure, shows the empty view.
 */
class RankSubCallback extends ResponseCallback {
    final RankListSubFragment fragment;

    RankSubCallback(RankListSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        if (fragment.mRefreshLayout == null) {
            // the page was closed or recreated before the answer came
            return;
        }
        fragment.wares.clear();
        for (SearchBean bean : JSON.parseArray(data, SearchBean.class)) {
            fragment.wares.add(SearchBean.parse(bean));
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.mRefreshLayout.finishRefresh();
        if (fragment.wares.isEmpty()) {
            fragment.updatePageState(0, 11, "");
        }
    }

    @Override
    public void onFailure(int type, Exception e) {
        if (fragment.mRefreshLayout == null) {
            // the page was closed or recreated before the answer came
            return;
        }
        fragment.mRefreshLayout.finishRefresh(false);
        fragment.updatePageState(1, 11, "");
    }
}
