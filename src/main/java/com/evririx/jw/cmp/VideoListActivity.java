/*
 * Lists goods twenty at a time in a two-column grid. Pull-to-refresh and load-more both call
 * loadVideos, which passes page and a VideoListLoadCallback to ApiClient.loadHdkList. showError
 * puts an error into the empty view. A tapped row is turned into JSON and sent to
 * VideoDetailActivity as the data extra.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.tk.HdkGoodsListDataBean;
import com.evririx.jw.main.adapter.HdkGoodsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 视频好货: the goods with videos, two columns, page by page; a tap opens the video.
 */
public class VideoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    ImageView mBack;
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Built with goodsList as it stands at that moment. The field is null unless something set it
     * first.
     */
    HdkGoodsAdapter<HdkGoodsListDataBean.GoodsData> adapter;
    List<HdkGoodsListDataBean.GoodsData> goodsList;
    /**
     * Page to request next. It starts at 1, and refresh sets it back to 1. onLoadMore sends the
     * current value as it is, and nothing in this class moves it forward.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("视频好货");

        adapter = new HdkGoodsAdapter<>(R.layout.tj_cell_goods, goodsList);
        // The empty view is created against the refresh layout. showError later fills it through
        // setEmptyContent.
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadVideos();
    }

    private void loadVideos() {
        // The page size is fixed at 20, and the callback gets this activity.
        ApiClient.loadHdkList(page, 20, new VideoListLoadCallback(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from the first page before loading.
        page = 1;
        loadVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadVideos();
    }

    /**
     * The binding routes the back button here, and any click closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    void showError(int retCode, int errCode, String msg) {
        setEmptyContent(retCode, errCode, msg);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
        Intent intent = new Intent(this, VideoDetailActivity.class);
        // The row is read from goodsList by position, so goodsList must hold the same rows, in the
        // same order, that the adapter shows.
        intent.putExtra("data", JSON.toJSONString(goodsList.get(position)));
        startActivity(intent);
    }
}
