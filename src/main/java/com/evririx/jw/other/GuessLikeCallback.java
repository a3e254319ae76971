/*
 * Feeds paged guess-you-like results into a GuessFragment, updating its guessList, page, adapter
 * and mSmartRefresh directly. The response body is parsed as a bare JSON array: page 1 replaces
 * the list, later pages append to it, and page advances only after a non-empty page. Empty pages
 * and errors both end load-more when rows exist, or reset the page state when there are none.
 */
package com.evririx.jw.other;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.util.List;

import okhttp3.Call;

class GuessLikeCallback extends ResponseCallback {
    final GuessFragment fragment;

    GuessLikeCallback(GuessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        try {
            List<GuessLikeBean> list = JSON.parseArray(data, GuessLikeBean.class);
            if (list != null && list.size() > 0) {
                if (fragment.page == 1) {
                    fragment.guessList = list;
                    fragment.adapter.setNewData(fragment.guessList);
                } else {
                    fragment.guessList.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.mSmartRefresh.finishRefresh();
                fragment.mSmartRefresh.finishLoadMore();
                fragment.page++;
            } else {
                if (fragment.guessList != null && fragment.guessList.size() > 0) {
                    fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    fragment.updatePageState(0, 11, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures reuse the onError override below, so they get the same UI handling as
            // request errors.
            onError(null, e, -1);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The inherited handling runs before the refresh layout is settled.
        super.onError(call, e, id);
        if (fragment.guessList != null && fragment.guessList.size() > 0) {
            fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
            fragment.mSmartRefresh.finishRefresh();
            fragment.mSmartRefresh.finishLoadMore();
        } else {
            fragment.updatePageState(0, 11, "");
        }
    }

}
