/*
 * Shows a two-column grid of recommended items that are fetched page by page, with pull-to-refresh
 * and load-more, and opens a detail screen for a tapped item. When the lazy load fires, views are
 * set up before data, because initData attaches the headerLayout that initViews builds. Every
 * fetch goes through loadGuessItems with the current page and hands this fragment to a
 * GuessLikeCallback. guessList is the list the adapter is built on. A banner ad is requested only
 * when the ad switch returns 1.
 */
package com.evririx.jw.other;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GuessFragment extends BaseLazyLoadFragment
        implements OnItemClickListener,
        OnRefreshLoadMoreListener {

    View holder;
    SmartRefreshLayout mSmartRefresh;
    RecyclerView mRecycler;
    FrameLayout moveTop;

    /* 头部布局 */
    RelativeLayout headerLayout;
    /**
     * Page number sent with each request. It starts at 1 and onRefresh puts it back to 1, while
     * onLoadMore sends whatever value it holds at that moment.
     */
    int page = 1;

    GuessAdapter adapter;
    List<GuessLikeBean> guessList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_guess;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initData() {
        super.initData();

        // guessList is passed in as the adapter's data, so onItemClick reads items from the list
        // the grid was built from.
        adapter = new GuessAdapter(R.layout.page_guess_item, guessList);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Keeps the header row in place even while the empty view is shown.
        adapter.setHeaderWithEmptyEnable(true);
        // headerLayout must already exist here; it is created in initViews, which onLazyLoad runs
        // before this method.
        adapter.setHeaderView(headerLayout);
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

        loadGuessItems();
        loadBannerAd();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupRecyclerView(mRecycler);
        // Spacer as wide as its parent (-1) and exactly one status bar tall, which pushes the
        // content below the status bar.
        holder.setLayoutParams(new LinearLayout.LayoutParams(-1, statusBarHeight));

        headerLayout = new RelativeLayout(getContext());
        // An empty RelativeLayout would measure zero high, so a minimum of 1 pixel keeps it a real
        // header row.
        headerLayout.setMinimumHeight(1);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Order matters: initViews creates headerLayout and initData then attaches it, so swapping
        // them would pass null to setHeaderView.
        initListener();
        initViews();
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadGuessItems();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restart from the first page before fetching.
        page = 1;
        loadGuessItems();
    }

    private void loadBannerAd() {
        int status = AppUtils.getAdSwitch(getContext());
        // Any switch value other than 1 skips the ad entirely.
        if (status != 1) return;

        BannerAd.getInstance(getActivity()).load(
                1, 1,
                screenWidth,
                new GuessAdCallback(this)
        );
    }

    /**
     * 加载猜你喜欢
     */
    private void loadGuessItems() {
        ApiClient.loadHelpLikes(0, AppUtils.getUserId(getContext()),
                page, 30, new GuessLikeCallback(this));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Ignores a click that arrives while the list is null or empty.
        if (guessList == null || guessList.size() <= 0) return;

        // A null conversion result means no detail screen is opened.
        WareBean bean = GuessLikeBean.parse(guessList.get(position));
        if (bean == null) return;

        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // The detail screen receives the item as a JSON string. 2019 is sent both as an extra and
        // as the request code, so the result can be matched to this request.
        intent.putExtra("data", JSON.toJSONString(bean));
        intent.putExtra("reqcode", 2019);
        startActivityForResult(intent, 2019);
    }

}
