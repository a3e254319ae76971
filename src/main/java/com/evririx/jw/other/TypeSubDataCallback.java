/*
 * Loads paged material results into a TypeSubFragment, updating its items, page, adapter and
 * mSmartRefresh directly. The body is parsed as a bare JSON array: page 1 replaces items and later
 * pages append to it. page advances only after a non-empty response, so an empty page leaves it
 * unchanged for the next request.
 */
package com.evririx.jw.other;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.util.List;

class TypeSubDataCallback extends ResponseCallback {
    final TypeSubFragment fragment;

    TypeSubDataCallback(TypeSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, Exception e) {
        // Exceptions thrown while settling the UI here are silently dropped.
        try {
            if (fragment.items != null && fragment.items.size() > 0) {
                fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
                fragment.mSmartRefresh.finishRefresh();
                fragment.mSmartRefresh.finishLoadMore();
            } else {
                fragment.updatePageState(0, 11, "");
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onData(String data) {

        try {
            List<TbMaterielBean> tmpList = JSON.parseArray(data, TbMaterielBean.class);
            if (tmpList != null && tmpList.size() > 0) {
                if (fragment.page == 1) {
                    fragment.items = tmpList;
                    fragment.adapter.setNewData(fragment.items);
                } else {
                    fragment.items.addAll(tmpList);
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.mSmartRefresh.finishRefresh();
                fragment.mSmartRefresh.finishLoadMore();
                fragment.page++;
            } else {
                // When rows are present, an empty page means the end of the list; when there are
                // none, the page state is reset instead.
                if (fragment.items != null && fragment.items.size() > 0) {
                    fragment.mSmartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    fragment.updatePageState(0, 11, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse errors go to the inherited onError with no call and an id of -1.
            onError(null, e, -1);
        }
    }

}
