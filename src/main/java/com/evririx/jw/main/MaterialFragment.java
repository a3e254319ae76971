/*
 * Shows one material channel as a two-column paged grid with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped item. The channel id comes from the fragment arguments. On
 * the first lazy load the fragment reads that id, sets up the views and adapter, optionally adds
 * an ad header and requests 30 items of the current page. Refresh resets page to 1 before
 * requesting, while load-more requests with page as it stands, and results come back through
 * MaterialLoadCallback, which holds this fragment. The adapter is built on the materials list
 * itself, so the field and the rows shown share one list.
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.ad.BannerAd;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseLazyLoadFragment;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.other.TypeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends BaseLazyLoadFragment implements OnRefreshLoadMoreListener, OnItemClickListener {
	
	/**
	 * The id goes into the arguments under "mid", where readArguments picks it up on lazy load.
	 */
	public static MaterialFragment newInstance(String mid) {
		MaterialFragment fragment = new MaterialFragment();
		Bundle args = new Bundle();
		args.putString("mid", mid);
		fragment.setArguments(args);
		return fragment;
	}
	
	SmartRefreshLayout		mRefreshLayout;
	RecyclerView			mRecyclerView;
	FrameLayout				moveTop;
	
	TypeAdapter				adapter;
	RelativeLayout			headerLayout;
	
	/** 物料id */
	private String			materialId	= "3756";
	/** 默认查询第一页 */
	int						page		= 1;
	/** 物料数据集合 */
	List<TbMaterielBean>	materials	= new ArrayList<>();
	
	private void openDetail(TbMaterielBean material) {
		// parse may return null, and then the tap opens nothing; otherwise the item reaches
		// DetailActivity as a JSON string under "data".
		WareBean ware = TbMaterielBean.parse(material);
		if (ware != null) {
			Intent detail = new Intent(getActivity(), DetailActivity.class);
			detail.putExtra("data", JSON.toJSONString(ware));
			startActivity(detail);
		}
	}
	
	/** 初始化头部广告项 */
	protected void initHeader() {
		// The header is added only when the ad switch is 1 and the channel is one of these two
		// ids, and it starts out GONE. This must run after the adapter exists, since it calls
		// setHeaderView on it.
		if (AppUtils.getAdSwitch(getContext()) == 1) {
			if (materialId.equals("9660") || materialId.equals("13366")) {
				headerLayout = new RelativeLayout(getContext());
				headerLayout.setPadding(0, 20, 0, 20);
				headerLayout.setGravity(Gravity.CENTER);
				headerLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				relLp.setMargins(20, 20, 20, 0);
				headerLayout.setLayoutParams(relLp);
				adapter.setHeaderView(headerLayout);
				loadAd();
			}
		}
	}
	
	/** 加载广告数据 */
	private void loadAd() {
		// The switch is checked here too, so loadAd on its own never requests an ad while the
		// switch is off.
		if (AppUtils.getAdSwitch(getContext()) != 1) {
			return;
		}
		BannerAd.getInstance(getActivity()).load(1, 1, -1, new MaterialAdCallback(this));
	}
	
	/** 加载物料数据 */
	private void loadMaterials() {
		// Requests 30 items of the current page for this channel, and MaterialLoadCallback
		// receives the result.
		ApiClient.loadMaterials(materialId, page, 30, new MaterialLoadCallback(this));
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		AppUtils.log("上拉加载更多:page=" + page);
		loadMaterials();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fg_mate;
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Resetting first makes refresh ask for page 1 again, whatever page load-more had reached.
		page = 1;
		loadMaterials();
	}
	
	@Override
	protected View getMoveTopView() {
		return moveTop;
	}
	
	@Override
	protected void initData() {
		super.initData();
		adapter = new TypeAdapter(R.layout.page_type_item, materials);
		adapter.setAnimationFirstOnly(true);
		adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
		// Keeps the ad header visible even while the empty view stands in for an empty list.
		adapter.setHeaderWithEmptyEnable(true);
		adapter.setEmptyView(createEmptyView(mRefreshLayout));
		adapter.setOnItemClickListener(this);
		
		this.initHeader();
		
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableLoadMore(true);
		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		mRecyclerView.addOnScrollListener(scrollListener);
		mRecyclerView.setAdapter(adapter);
		
		// 设置数据加载状态
		updatePageState(0, 11, "");
		
		// 加载初始化数据
		loadMaterials();
	}
	
	@Override
	protected void readArguments() {
		super.readArguments();
		Bundle bd = getArguments();
		if (bd != null) {
			materialId = getArguments().getString("mid", "3756");
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setupRecyclerView(mRecyclerView);
	}
	
	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
		// The order matters: arguments come first so materialId is set before initHeader checks
		// it, and views come before initData wires the adapter and listeners.
		readArguments();
		initViews();
		initData();
	}
	
	@Override
	public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
		try {
			if (materials != null) {
				TbMaterielBean material = materials.get(position);
				if (material != null) {
					openDetail(material);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AppUtils.log("首页--物料:" + materialId);
	}
}
