package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.util.List;

/**
 * One page of a material's goods: page 1 replaces the list the adapter shows, later pages are
 * added to it once; an empty page ends the loading, or shows the empty view when nothing was
 * loaded.
 */
class MaterialLoadCallback extends ResponseCallback {
    final MaterialFragment fragment;

    MaterialLoadCallback(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        if (fragment.mRefreshLayout == null) {
            // the page was closed or recreated before the answer came
            return;
        }
        try {
            List<TbMaterielBean> list = JSON.parseArray(data, TbMaterielBean.class);
            if (list != null && list.size() > 0) {
                if (fragment.page == 1) {
                    fragment.materials.clear();
                    fragment.materials.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.adapter.addData(list);
                }
                fragment.mRefreshLayout.finishRefresh();
                fragment.mRefreshLayout.finishLoadMore();
                fragment.page++;
            } else if (fragment.materials.size() > 0) {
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
        if (fragment.materials.size() == 0) {
            fragment.updatePageState(1, 11, "");
        }
    }
}
