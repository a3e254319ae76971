package com.evririx.jw.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load more: the paged list fetches its next page (loadListData with the true flag).
 */
class LoadMoreListener implements OnLoadMoreListener {
	
	final TjBaseFragment fragment;
	
	LoadMoreListener(TjBaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		fragment.loadListData(true);
	}
}
