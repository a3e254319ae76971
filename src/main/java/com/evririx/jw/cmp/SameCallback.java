/*
 * Feeds similar goods into the list of DetailActivity. onData parses GuessLikeBean rows. showList,
 * which PddSameCallback also calls, either replaces or extends guessLikeList and the same adapter,
 * then ends the load-more state.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.util.List;

/**
 * Similar goods of a Taobao/Tmall item: the first page fills the list, later pages are added to it.
 */
class SameCallback extends ResponseCallback {

    final DetailActivity activity;

    SameCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        showList(JSON.parseArray(data, GuessLikeBean.class));
    }

    final void showList(List<GuessLikeBean> list) {
        if (list != null && list.size() > 0) {
            // Page 1, or no list yet, replaces the data; later pages are appended to guessLikeList
            // and the adapter is asked to redraw.
            if (activity.pageNo == 1 || activity.guessLikeList == null) {
                activity.guessLikeList = list;
                activity.sameAdapter.setNewData(list);
            } else {
                activity.guessLikeList.addAll(list);
                activity.sameAdapter.notifyDataSetChanged();
            }
            activity.mRefreshLayout.finishLoadMore();
        } else {
            // A null or empty page is taken as the end, so load-more stays off until something
            // resets it.
            activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailure(int type, Exception e) {
        // A failure only ends the spinner and leaves load-more enabled.
        activity.mRefreshLayout.finishLoadMore();
    }
}
