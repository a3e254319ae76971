/*
 * Lists one category's goods in two columns, loaded page by page through ApiClient.searchKeyword
 * with the category name as keyword together with its cid. The category is stored in the arguments
 * by newInstance and read back by readArguments. page is shared with SubDataCallback: refresh
 * resets it to 1, load more keeps it, and the callback increments it after each page arrives and
 * replaces or extends items. Views are set up, and the first page requested, when the base class's
 * lazy-load hook runs.
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseLazyLoadFragment;
import com.evririx.jw.core.bean.HdkBean;
import com.evririx.jw.core.bean.HdkCat;
import com.evririx.jw.core.model.Platform;
import com.evririx.jw.main.adapter.HdkGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One category tab of the home page: the category's goods (searched by its name within its cid),
 * two columns, page by page.
 */
public class SubFragment extends BaseLazyLoadFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRecycler;
    FrameLayout moveTop;

    private int cid;
    private String catName;
    HdkGoodsAdapter<HdkBean> adapter;
    /**
     * Null until the first page arrives; SubDataCallback then assigns it and hands it to the
     * adapter, and later pages are appended to it.
     */
    List<HdkBean> items;

    /**
     * Next page to request, starting at 1. Only a page that arrives advances it, so a failed load
     * more retries the same page.
     */
    int page = 1;

    public static SubFragment newInstance(HdkCat cat) {
        SubFragment fragment = new SubFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cat.getCid());
        args.putString("name", cat.getCatName());
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        ApiClient.searchKeyword(page, catName, cid, new SubDataCallback(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sub;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
            catName = getArguments().getString("name", "");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView(mRecycler);

        adapter = new HdkGoodsAdapter<>(R.layout.tj_cell_goods, items);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setEmptyView(createEmptyView(mSmartRefresh));
        adapter.setOnItemClickListener(this);

        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.addOnScrollListener(scrollListener);
        mRecycler.setAdapter(adapter);

        // Starts in state 0, the same state the callbacks use when no goods came back, until the
        // first page fills the list.
        updatePageState(0, 11, "");

        loadData();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        readArguments();
        initViews();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
        HdkBean item = items.get(position);
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("sid", item.getItemid());
        // fcode is passed on multiplied by 100, e.g. 12 becomes 1200.
        intent.putExtra("fcode", item.getFcode() * 100);
        // Shop type "B" maps to Platform.TM; any other value, including null, maps to Platform.TB.
        // Calling equals on the literal avoids a null check.
        intent.putExtra("shop_type", ("B".equals(item.getShoptype()) ? Platform.TM : Platform.TB).getId());
        startActivity(intent);
    }
}
