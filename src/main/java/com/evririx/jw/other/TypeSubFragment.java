/*
 * Shows one category's materials in a two-column, pull-to-refresh grid and opens a detail screen
 * when an item is tapped. newInstance stores the category id under "mid". When the base class
 * triggers onLazyLoad, the arguments are read, the list and refresh layout are wired, and the
 * first page is requested. loadData sends categoryId, page and pageSize to ApiClient with a
 * TypeSubDataCallback, which fills items and the adapter and advances page. Refresh resets page to
 * 1, while load-more reuses the already advanced page.
 */
package com.evririx.jw.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseLazyLoadFragment;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.bean.WareBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TypeSubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRecycler;
    FrameLayout moveTop;

    private String categoryId;
    TypeAdapter adapter;
    /**
     * Null until the first non-empty page arrives; the callback then assigns it and passes it to
     * the adapter.
     */
    List<TbMaterielBean> items;

    /**
     * Next page to request; only TypeSubDataCallback increments it, and only after a non-empty
     * response.
     */
    int page = 1;
    private int pageSize = 30;

    public static TypeSubFragment newInstance(String mid) {
        TypeSubFragment fragment = new TypeSubFragment();
        Bundle args = new Bundle();
        args.putString("mid", mid);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        ApiClient.loadMaterials(categoryId, page, pageSize, new TypeSubDataCallback(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_type_sub;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page makes the callback replace items instead of appending to them.
        page = 1;
        loadData();
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // items may still be null here; the rows are supplied later through setNewData in the
        // callback.
        adapter = new TypeAdapter(R.layout.page_type_item, items);

        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(mSmartRefresh));
        adapter.setOnItemClickListener(this);

        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.addOnScrollListener(scrollListener);
        mRecycler.setAdapter(adapter);

        updatePageState(0, 11, "");

        loadData();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        if (getArguments() != null && getArguments().containsKey("mid")) {
            // The default applies only when "mid" is present but maps to null; with no key at all,
            // categoryId stays null. The default equals WOMENS_WEAR's mid.
            categoryId = getArguments().getString("mid", "13367");
        }
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        setupRecyclerView(mRecycler);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // readArguments must run before initViews, because initViews calls loadData, which sends
        // categoryId.
        readArguments();
        initRecycler();
        initViews();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (items != null) {
                // position indexes items directly, so the adapter's rows must match this list; for
                // example, tapping the fourth cell reads items.get(3). Out-of-range positions and
                // conversion errors are caught and only printed.
                TbMaterielBean material = items.get(position);
                if (material != null) {
                    WareBean wareBean = TbMaterielBean.parse(material);
                    if (wareBean != null) {
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        // The converted WareBean travels as a JSON string under the "data" extra.
                        intent.putExtra("data", JSON.toJSONString(wareBean));
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
