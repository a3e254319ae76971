/*
 * Turns each page of SearchBean results into WareBean rows. It writes them straight into the
 * search activity's shared state: its list, its adapter, its page counter and its refresh layout.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.callback.api.SearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: the first page fills the list, later pages are added; an empty page ends it.
 */
class SearchListCallback extends SearchCallback {

    final SearchActivity activity;

    SearchListCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<SearchBean> list) {
        List<WareBean> wares = new ArrayList<>();
        for (SearchBean bean : list) {
            wares.add(SearchBean.parse(bean));
        }
        // Page 1, or a list that was never set, replaces the content. Any later page is appended
        // to activity.wareList, and the adapter is only notified.
        if (activity.pageNo == 1 || activity.wareList == null) {
            activity.wareList = wares;
            activity.adapter.setNewData(wares);
        } else {
            activity.wareList.addAll(wares);
            activity.adapter.notifyDataSetChanged();
        }
        // The counter advances after every page that arrives, even an empty one, so the next load
        // asks for the following page. For example, after page 1 it is 2.
        activity.pageNo++;
        activity.mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailure(int code, Exception cause) {
        // A failure on the first page clears both the list and the adapter. A failure on any page
        // stops further load-more.
        if (activity.pageNo == 1) {
            activity.wareList = null;
            activity.adapter.setNewData(null);
        }
        activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
