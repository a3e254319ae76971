package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.ZtkBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.util.List;

/**
 * One page of 9.9 goods: page 1 replaces the list, later pages add to it; an empty page ends the
 * loading, or shows the empty view when nothing was loaded.
 */
class NineSubLoadCallback extends ResponseCallback {
    final NineSubFragment fragment;

    NineSubLoadCallback(NineSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        if (fragment.mRefreshLayout == null) {
            // the page was closed or recreated before the answer came
            return;
        }
        try {
            List<ZtkBean> list = JSON.parseArray(data, ZtkBean.class);
            if (list != null && list.size() > 0) {
                if (fragment.page == 1) {
                    fragment.items = list;
                    fragment.adapter.setNewData(fragment.items);
                } else {
                    fragment.items.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.mRefreshLayout.finishRefresh();
                fragment.mRefreshLayout.finishLoadMore();
                fragment.page++;
            } else if (fragment.items != null && fragment.items.size() > 0) {
                fragment.mRefreshLayout.finishRefresh();
                fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                fragment.mRefreshLayout.finishRefresh();
                fragment.mRefreshLayout.finishLoadMore();
                fragment.updatePageState(0, 11, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    @Override
    public void onFailure(int type, Exception e) {
        if (fragment.mRefreshLayout == null) {
            // the page was closed or recreated before the answer came
            return;
        }
        fragment.mRefreshLayout.finishRefresh(false);
        fragment.mRefreshLayout.finishLoadMore(false);
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.updatePageState(1, 11, "");
        }
    }
}
