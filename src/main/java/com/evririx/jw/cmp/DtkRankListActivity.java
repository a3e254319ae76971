/*
 * Shows a two-column grid of ranked items fetched from the API with list type 1, under a custom
 * title bar with a back button and a move-to-top button. initViews builds the adapter, hidden
 * header and load-more layout, then initData sizes the title bar and makes the first request
 * through loadData. After the first load-more gesture stores a refresh layout, loadData only
 * closes the footer and sends no further request. Tapping an item opens either a dialog with an
 * optional ad or the detail screen, depending on the app type.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.adapter.RankListAdapter;
import com.evririx.jw.core.adv.csj.AdCallback;
import com.evririx.jw.core.adv.csj.AdLoader;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dialog.WareDialog;
import com.evririx.jw.core.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DtkRankListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    ImageView mBack;
    RecyclerView searchRecyclerView;
    SmartRefreshLayout searchSwipLayout;
    FrameLayout baseActivityMoveTop;
    TextView mTitle;
    RelativeLayout headerLayout;

    private RelativeLayout headerView;


    private int pageIndex = 1;
    List<SearchBean> dataList = new ArrayList<>();
    RankListAdapter adapter;
    /**
     * Set by onLoadMore and never cleared.
     */
    RefreshLayout refreshLayout;
    WareDialog wareDialog;

    AdCallback adCallback = new RankAdCallback(this);

    private void openWare(WareBean bean) {
        // App type 1 shows the item in a dialog; any other type opens DetailActivity for a result
        // with request code 2019.
        if (AppUtils.getAppType(this) == 1) {
            wareDialog = new WareDialog(this, bean);
            wareDialog.showDialog();
            // An ad switch of 0 leaves the dialog without an ad; otherwise an ad is loaded at 80%
            // of screen width, so a width of 1080 gives 864.
            if (AppUtils.getAdSwitch(this) == 0) return;
            AdLoader.getInstance(this).load(0, 1, (int) (screenWidth * 0.8), new RankAdLoadCallback(this));

        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("sid", bean.getSid());
            intent.putExtra("fcode", bean.getFcode());
            intent.putExtra("shop_type", bean.getMtype());
            startActivityForResult(intent, 2019);
        }
    }


    private void requestRankList() {
        ApiClient.loadRankListByType(1, new RankListCallback(this));
    }
    private void loadData() {
        // With no stored layout this is a real load; with one, the footer is marked no-more-data
        // and the grid keeps what it already shows.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestRankList();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        // Storing the layout here is what makes this and every later loadData stop requesting and
        // finish load-more instead.
        this.refreshLayout = refreshLayout;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_data_list;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh gestures are disabled in initViews, so a pull does not reach this.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected View getMoveTopView() {
        return baseActivityMoveTop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //创建排行列表的适配器
        adapter = new RankListAdapter(this, R.layout.rank_list_item, dataList);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setAnimationFirstOnly(true);
        adapter.setOnItemClickListener(this);
        // Lets the header stay in the list while the empty view is shown.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(searchSwipLayout));
        // The header must exist before setHeaderView; it starts with visibility GONE.
        createHeaderView();
        adapter.setHeaderView(headerView);

        searchSwipLayout.setEnableRefresh(false);
        searchSwipLayout.setEnableLoadMore(true);
        searchSwipLayout.setOnLoadMoreListener(this);

        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setNestedScrollingEnabled(false);
        // GridLayoutManager is a LinearLayoutManager subclass, so the wider variable type still
        // yields a two-column grid.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        searchRecyclerView.setLayoutManager(gridLayoutManager);
        searchRecyclerView.setAdapter(adapter);
        searchRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Back button size and spacing scale with the title bar: with titleBarHeight 160, padding
        // and margins are 20 and the button is 96 by 96.
        int p = titleBarHeight / 8;
        int h = titleBarHeight * 3 / 5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(h, h);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(p, p, p, p);
        mBack.setLayoutParams(layoutParams);
        mBack.setPadding(p, p, p, p);

        // The header bar is 1.5 status bars tall and pushed down by one status bar, so 60 gives a
        // height of 90 and a top margin of 60.
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (statusBarHeight * 1.5));
        headerLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(headerLayoutParams);
        headerLayout.setBackgroundColor(Color.WHITE);

        mTitle.setText("今日热销");
        // Sends the first list request, since refreshLayout stays null until onLoadMore sets it.
        loadData();
    }

    protected void createHeaderView() {
        headerView = new RelativeLayout(this);
        // Padding, margins, corner radius and stroke width here are raw pixel values, not scaled
        // for screen density.
        headerView.setPadding(0, 15, 0, 15);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(20, 20, 20, 0);
        headerView.setLayoutParams(linearLayoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setStroke(5, getResources().getColor(R.color.lightgray));
        headerView.setBackground(gradientDrawable);
    }
    /**
     * Bound to the back button; closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    /**
     * Bound to the move-to-top view; hides it and scrolls smoothly back to the first item.
     */
    public void onClicked(View view) {
        hideMoveTop();
        searchRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Null items and items that SearchBean.parse cannot convert are ignored without feedback.
        SearchBean item = dataList.get(position);
        if (item==null)return;
        WareBean wareBean = SearchBean.parse(item);
        if (wareBean==null)return;
        openWare(wareBean);
    }

}
