/*
 * Turns responses for a paged goods-message list into updates on a GoodsPushMsgFragment, reading
 * and writing that fragment's messages, pageNo, adapter and mRefreshLayout directly. onData parses
 * the array under the body's "list" key, replaces the rows on page 1 or appends them on later
 * pages, then advances pageNo. An empty page or a failure ends loading with no more data when rows
 * are already shown, and otherwise resets the fragment's page state.
 */
package com.evririx.jw.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.GoodsMessageBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.util.List;

class GoodsPushMsgCallback extends ResponseCallback {
    final GoodsPushMsgFragment fragment;

    GoodsPushMsgCallback(GoodsPushMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, Exception e) {
        // Rows already shown are kept, and only the refresh and load-more indicators are settled.
        if (fragment.messages != null && fragment.messages.size() > 0) {
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        } else {
            fragment.updatePageState(0, 11, "");
        }
    }

    @Override
    public void onData(String data) {
        List<GoodsMessageBean> tempList = null;
        try {
            JSONObject json = JSON.parseObject(data);
            tempList = JSON.parseArray(json.getString("list"), GoodsMessageBean.class);
            if (tempList != null && tempList.size() > 0) {
                // Page 1 replaces the list so a pull-to-refresh drops the old rows; for example,
                // pageNo 1 with 20 items sets messages to them, and pageNo then becomes 2.
                if (fragment.pageNo == 1) {
                    fragment.messages = tempList;
                    fragment.adapter.setNewData(fragment.messages);
                } else {
                    fragment.messages.addAll(tempList);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.mRefreshLayout.finishRefresh();
                fragment.mRefreshLayout.finishLoadMore();
                fragment.pageNo++;
            } else {
                if (fragment.messages != null && fragment.messages.size() > 0) {
                    fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    fragment.updatePageState(0, 11, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(null, e, -1);
        }
    }

}
