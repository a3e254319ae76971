/*
 * Shows the goods of one rank type in a single-column list. The whole list is reloaded on each
 * pull-to-refresh, and load more is off. The rank type goes into the arguments Bundle in
 * newInstance and is read back in readArguments. initViews binds the views, wires the adapter and
 * refresh layout to the shared wares list, and starts the first load. RankSubCallback later
 * refills wares and notifies the adapter. A tap serialises the tapped ware to JSON and passes it
 * to DetailActivity under "data".
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.cmp.adapter.SearchAdapter;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseLazyLoadFragment;
import com.evririx.jw.core.bean.WareBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One rank tab: the goods of a rank type (1 实时榜 … 7 综合热搜榜), refreshed on pull; a tap opens
 * the goods detail.
 */
public class RankListSubFragment extends BaseLazyLoadFragment implements OnRefreshListener, OnItemClickListener {

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;

    SearchAdapter adapter;
    /**
     * Shared with RankSubCallback, which clears and refills it. The adapter holds this same list,
     * so it has to be changed in place rather than replaced.
     */
    List<WareBean> wares = new ArrayList<>();

    /**
     * Rank type sent to the API; stays 1 when no arguments were set or the key is absent.
     */
    private int rank = 1;

    public static RankListSubFragment newInstance(int rank) {
        RankListSubFragment fragment = new RankListSubFragment();
        Bundle args = new Bundle();
        args.putInt("rank", rank);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_rank_list_sub;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            rank = getArguments().getInt("rank", 1);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout = rootView.findViewById(R.id.rank_sub_refresh);
        mRecyclerView = rootView.findViewById(R.id.rank_sub_recycler);
        moveTop = rootView.findViewById(R.id.rank_sub_move_top);
        setupRecyclerView(mRecyclerView);

        adapter = new SearchAdapter(R.layout.search_item, wares);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);

        // Only pull-to-refresh is enabled. loadRankList sends no page number, so there is nothing
        // to page through.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        loadRankList();
    }

    /**
     * Arguments are read and views built here, on the base class's lazy-load hook, rather than
     * when the view is created.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        readArguments();
        initViews();
    }

    void loadRankList() {
        ApiClient.loadRankListByType(rank, new RankSubCallback(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRankList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        // position indexes wares directly; this holds because the adapter was built on that same
        // list.
        intent.putExtra("data", JSON.toJSONString(wares.get(position)));
        startActivity(intent);
    }
}
