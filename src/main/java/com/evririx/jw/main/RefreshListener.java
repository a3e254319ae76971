/*
 * Pull-to-refresh handler for the template page. It resets pageIndex to 1 before loadListData, so
 * a callback that checks for page 1, as RankListCallback does, replaces the kept list instead of
 * appending.
 */
package com.evririx.jw.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh: the paged list starts again from page 1.
 */
class RefreshListener implements OnRefreshListener {
    final TjBaseFragment fragment;

    RefreshListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.loadListData(false);
    }
}
