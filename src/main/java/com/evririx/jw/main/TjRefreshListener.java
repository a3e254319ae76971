package com.evririx.jw.main;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Refresh listener that asks the fragment to reload its list with the true flag.
 */
class TjRefreshListener implements b_2 {
	
	final TjBaseFragment fragment;
	
	TjRefreshListener(TjBaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(@NonNull RefreshLayout refreshLayout) {
		fragment.loadListData2(true);
	}
}
