package com.evririx.jw.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Refresh listener that asks the fragment to reload its list with the true flag.
 */
class TjRefreshListener implements OnLoadMoreListener {
	
	final TjBaseFragment fragment;
	
	TjRefreshListener(TjBaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		fragment.loadListData(true);
	}
}
