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
import com.evririx.jw.core.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

public class DtkRankListActivity extends BaseActivity implements d_2, b_2, OnItemClickListener {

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
    j refreshLayout;
    WareDialog wareDialog;

    AdCallback adCallback = new RankAdCallback(this);

    private void openWare(WareBean bean) {
        if (AppUtils.getDisplayMode(this) == 1) {
            wareDialog = new WareDialog(this, bean);
            wareDialog.show();
            if (AppUtils.getAdSwitch(this) == 0) return;
            AdLoader.getInstance(this).loadAd(0, 1, (int) (screenWidth * 0.8), new RankAdLoadCallback(this));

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
        if (refreshLayout != null) {
            refreshLayout.a(true);
            refreshLayout.a();
        } else {
            requestRankList();
        }
    }

    @Override
    public void a(@NonNull j refreshLayout) {
        pageIndex++;
        this.refreshLayout = refreshLayout;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_data_list;
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    @Override
    protected View getMoveTopView() {
        return baseActivityMoveTop;
    }

    @Override
    protected void initView() {
        super.initView();
        //创建排行列表的适配器
        adapter = new RankListAdapter(this, R.layout.rank_list_item, dataList);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setAnimationFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(createEmptyView(searchSwipLayout));
        adapter.setHeaderView(headerView);

        searchSwipLayout.j(false);
        searchSwipLayout.h(true);
        searchSwipLayout.a((b_2) this);

        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        searchRecyclerView.setLayoutManager(gridLayoutManager);
        searchRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        int p = titleBarHeight / 8;
        int h = titleBarHeight * 3 / 5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(h, h);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(p, p, p, p);
        mBack.setLayoutParams(layoutParams);
        mBack.setPadding(p, p, p, p);

        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (statusBarHeight * 1.5));
        headerLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(headerLayoutParams);
        headerLayout.setBackgroundColor(Color.WHITE);

        mTitle.setText("今日热销");
        createHeaderView();
        loadData();
    }

    protected void createHeaderView() {
        headerView = new RelativeLayout(this);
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
    public void onClick(View view) {
        finish();
    }

    public void onClicked(View view) {
        hideMoveTop();
        searchRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SearchBean item = dataList.get(position);
        if (item==null)return;
        WareBean wareBean = SearchBean.parse(item);
        if (wareBean==null)return;
        openWare(wareBean);
    }

}
