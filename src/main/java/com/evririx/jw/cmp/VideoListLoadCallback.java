/*
 * Loads one page of goods for the video list: page 1 replaces the activity's list, later pages are
 * appended, and page advances only after a non-empty page. An empty or unparsable response ends
 * paging if items are shown, otherwise it shows the error view.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.bean.tk.HdkGoodsListDataBean;

class VideoListLoadCallback extends ResponseCallback {

    final VideoListActivity activity;

    VideoListLoadCallback(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, Exception e) {
        if (activity.goodsList != null && activity.goodsList.size() > 0) {
            activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
        } else {
            activity.showError(0, 11, "");
        }
    }

    @Override
    public void onSuccess(String data) {
        try {
            HdkGoodsListDataBean bean = JSON.parseObject(data, HdkGoodsListDataBean.class);
            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                if (activity.goodsList != null && activity.goodsList.size() > 0) {
                    activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                //无数据页
                activity.showError(0, 11, "");
                return;
            }
            // Example: page 1 returns 20 items, replacing the list and moving page to 2; if page 2
            // comes back empty, load-more ends with no more data and page stays 2.
            if (activity.page == 1) {
                activity.goodsList = bean.getData();
                activity.adapter.setNewData(activity.goodsList);
            } else {
                activity.goodsList.addAll(bean.getData());
                activity.adapter.notifyDataSetChanged();
            }
            activity.mRefreshLayout.finishRefresh();
            activity.mRefreshLayout.finishLoadMore();
            activity.page++;
        } catch (Exception e) {
            e.printStackTrace();
            // Parse or update errors are reported with status -1 so they take the failure path.
            onFailure(-1, e);
        }
    }
}
