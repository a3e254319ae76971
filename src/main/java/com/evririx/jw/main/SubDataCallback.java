package com.evririx.jw.main;

import com.evririx.jw.core.bean.HdkBean;
import com.evririx.jw.core.callback.api.HdkCallback;

import java.util.List;

/**
 * One page of a category's goods: page 1 replaces the list, later pages add to it; an empty page
 * ends the loading (or shows the empty view when nothing was loaded).
 */
class SubDataCallback extends HdkCallback {
    final SubFragment fragment;

    SubDataCallback(SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onList(List<HdkBean> list) {
        if (fragment.page == 1) {
            fragment.items = list;
            fragment.adapter.setNewData(fragment.items);
        } else {
            fragment.items.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.mSmartRefresh.finishRefresh();
        fragment.mSmartRefresh.finishLoadMore();
        fragment.page++;
    }

    @Override
    public void onFailure(int code, Exception cause) {
        fragment.mSmartRefresh.finishRefresh();
        if (fragment.items != null && fragment.items.size() > 0) {
            fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            fragment.mSmartRefresh.finishLoadMore();
            fragment.updatePageState(code == 1 ? 0 : 1, 11, "");
        }
    }
}
