/*
 * Shows one goods category as a paged vertical list with pull-to-refresh and load-more. A tapped
 * item opens either in a dialog with an optional ad or in DetailActivity. The category index
 * arrives as an int argument and is kept as a string for the request. On the first lazy load the
 * fragment reads that index, sets up views and adapter, adds an ad header for category "0" only,
 * and requests 30 items of the current page. Refresh resets page to 1 first, while load-more sends
 * page as it stands, and results return through NineSubLoadCallback, which holds this fragment.
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.ad.BannerAd;
import com.evririx.jw.core.adv.csj.AdCallback;
import com.evririx.jw.core.adv.csj.AdLoader;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseLazyLoadFragment;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.bean.ZtkBean;
import com.evririx.jw.core.dialog.WareDialog;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.main.adapter.NineAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NineSubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {
	
	// 主布局
	SmartRefreshLayout	mRefreshLayout;
	RecyclerView		mRecyclerView;
	FrameLayout			moveTop;
	
	NineAdapter			adapter;
	
	List<ZtkBean>			items;
	
	// 分页
	int					page		= 1;
	private String		index		= "0";
	
	RelativeLayout		headerLayout;
	WareDialog		wareDialog;
	
	/**
	 * Built with this fragment when the fragment is constructed, before any view exists.
	 */
	AdCallback	adListener	= new NineSubAdListener(this);
	
	public static NineSubFragment newInstance(int index) {
		NineSubFragment fragment = new NineSubFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		fragment.setArguments(args);
		return fragment;
	}
	
	private void openDetail(WareBean item) {
		// App type 1 shows the item in a WareDialog and, unless the ad switch is 0, loads an ad
		// 80% of viewWidth wide, so a width of 1000 gives 800. Any other app type opens
		// DetailActivity for a result instead.
		if (AppUtils.getAppType(getContext()) == 1) {
			
			wareDialog = new WareDialog(getActivity(), item);
			wareDialog.showDialog();
			
			if (AppUtils.getAdSwitch(getContext()) == 0) {
				return;
			}

			AdLoader.getInstance(getActivity()).load(0, 1, (int) (viewWidth * 0.8), new NineSubAdShowCallback(this));
		} else {
			Intent detail = new Intent(getActivity(), DetailActivity.class);
			detail.putExtra("data", JSON.toJSONString(item));
			// The same code 2019 goes both into this extra and into the request code of
			// startActivityForResult.
			detail.putExtra("reqcode", 2019);
			startActivityForResult(detail, 2019);
		}
	}
	
	/** 加载广告数据 */
	private void loadAd() {
		if (AppUtils.getAdSwitch(getContext()) != 1) {
			return;
		}
		
		// The banner is requested at the full viewWidth, while the dialog ad uses 80% of it.
		BannerAd.getInstance(getActivity()).load(1, 1, viewWidth, new NineSubAdCallback(this));

	}
	
	private void loadItems() {
		ApiClient.loadNineGoods(page, 30, index, new NineSubLoadCallback(this));
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		loadItems();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fg_nine_sub;
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Page goes back to 1 before the request, so refresh always starts over.
		page = 1;
		loadItems();
	}
	
	@Override
	protected View getMoveTopView() {
		return moveTop;
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		adapter = new NineAdapter(R.layout.page_nine_item, items);
		adapter.setAnimationFirstOnly(true);
		adapter.setHeaderWithEmptyEnable(true);
		adapter.setEmptyView(createEmptyView(mRefreshLayout));
		adapter.setOnItemClickListener(this);
		
		// 仅在首个栏目中展示头部广告
		if (index.equals("0")) {
			headerLayout = new RelativeLayout(getContext());
			headerLayout.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			relLp.setMargins(20, 20, 20, 0);
			headerLayout.setLayoutParams(relLp);
			adapter.setHeaderView(headerLayout);
			
			loadAd();
		}
		
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableLoadMore(true);
		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.addOnScrollListener(scrollListener);
		mRecyclerView.setAdapter(adapter);
		
		// 设置数据加载状态
		updatePageState(0, 11, "");
		
		// 加载初始化数据
		loadItems();
	}
	
	@Override
	protected void readArguments() {
		super.readArguments();
		Bundle bd = getArguments();
		if (bd != null) {
			// Stores the int as text, so 3 becomes "3"; the header check compares against "0", and
			// the request sends the string.
			index = "" + getArguments().getInt("index", 0);
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setupRecyclerView(mRecyclerView);
	}
	
	@Override
	protected void onLazyLoad() {
		// Order matters: index must be read before initData checks it for the header, and views
		// must be set up before the adapter is attached.
		super.onLazyLoad();
		readArguments();
		initViews();
		initData();
	}
	
	@Override
	public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
		// A null or empty list makes a tap do nothing, and a null result from ZtkBean.parse does
		// the same.
		if (items != null && items.size() > 0) {
			WareBean item = ZtkBean.parse(items.get(position));
			if (item != null) {
				openDetail(item);
			}
		}
	}
}
