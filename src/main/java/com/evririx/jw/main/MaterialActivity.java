/*
 * Lists the items of one material group, named by the mid extra, in a two-column grid, loading 30
 * per page with pull-to-refresh and load-more. initParams reads the extras; initViews sizes the
 * back button, builds a hidden header and starts a banner ad load; initData wires the adapter and
 * refresh layout, then fetches the first page. The page field, shared by refresh, load-more and
 * the response handler, holds the next page to request. Tapping an item turns it into a ware and
 * either shows a dialog that an interstitial ad can replace or opens a detail screen.
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.ad.BannerAd;
import com.evririx.jw.core.adv.csj.AdCallback;
import com.evririx.jw.core.adv.csj.AdLoader;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.api.SimpleRequestCallback;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dialog.WareDialog;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.other.TypeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {
    ImageView mBack;

    TextView mTitle;

    RecyclerView mRecyclerView;

    SmartRefreshLayout mRefreshLayout;

    FrameLayout moveTop;

    int page = 1;

    TypeAdapter adapter;

    List<TbMaterielBean> items = new ArrayList<>();

    private String mid;

    RelativeLayout headerView;

    private String title;

    WareDialog wareDialog;

    /**
     * Shared by every interstitial shown from openWare: both skipping and showing the ad dismiss
     * the current ware dialog.
     */
    AdCallback adCallback = new AdCallback(){

        @Override
        public void onContinue() {
            if (wareDialog != null){
                wareDialog.dismiss();
            }
        }

        @Override
        public void onAdShown(AdLoader loader) {
            wareDialog.dismiss();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            mid = intent.getStringExtra("mid");
            title = intent.getStringExtra("title");
        }
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back button is a square 3/5 of the title bar height, with 1/8 as margin and padding;
        // e.g. titleBarHeight 160 gives a 96 px square with 20 px on each side.
        int back = titleBarHeight / 8;
        int width = titleBarHeight * 3 / 5;
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(width, width);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.setMargins(back, back, back, back);
        mBack.setLayoutParams(lp1);
        mBack.setPadding(back,back,back,back);

        mTitle.setText(title);

        setupRecyclerView(mRecyclerView);

        headerView = new RelativeLayout(this);
        headerView.setPadding(0,15,0,15);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(20,20,20,0);
        headerView.setLayoutParams(lp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setStroke(5,getResources().getColor(R.color.lightgray));
        headerView.setBackground(gradientDrawable);

        loadBannerAd();
    }

    @Override
    protected void initExtras() {
        super.initExtras();
    }

    /**
     * Runs only when the ad switch is 1. The header stays hidden until a non-null banner arrives.
     * The banner goes into headerView, the same instance initData hands to the adapter, so a
     * banner that arrives later still shows at the top of the grid.
     */
    private void loadBannerAd(){
        if (AppUtils.getAdSwitch(this) != 1)
            return;

        BannerAd bannerAd = BannerAd.getInstance(this);

        int width = (int) (0.95 * screenWidth);
        bannerAd.load(1, 1, width, new com.evririx.jw.core.ad.AdCallback() {
            @Override
            public void onAdLoaded(View adView) {
                if (adView != null) {
                    headerView.addView(adView);
                    headerView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAdCleared() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new TypeAdapter(R.layout.page_type_item, items);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // The header stays visible while the list is empty, so a banner can show before any items
        // load.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(headerView);
        adapter.setEmptyView(this.createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        setEmptyContent(0, 11, "");

        loadMaterials();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        page = 1;
        loadMaterials();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMaterials();
    }

    private void loadMaterials() {
        ApiClient.loadMaterials(mid, page, 30, new SimpleRequestCallback<List<TbMaterielBean>>(){

            @Override
            public void onSuccess(List<TbMaterielBean> list) {
                // Both finish calls run on every response, so whichever of refresh or load-more is
                // in progress stops its indicator.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                // Page 1 replaces the items, and a page shorter than 30 marks the end so load-more
                // stops.
                if (page == 1) {
                    int size = list.size();
                    if (size < 30) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    items.clear();
                    items.addAll(list);

                    adapter.notifyDataSetChanged();
                } else {
                    // Later pages append, and a null or short page ends paging; e.g. 30 items,
                    // then 12, moves page 1 to 2 to 3 and disables load-more after the second
                    // response.
                    if (list != null) {
                        int size = list.size();
                        if (size < 30) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.addData(list);
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Advanced after every successful response, short ones included; failures leave it
                // unchanged, so the next attempt asks for the same page again.
                page++;
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    public void onClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Any exception, such as a position outside items, is printed and the click is ignored.
        try {
            if (items != null) {
                TbMaterielBean item = items.get(position);
                if (item != null) {
                    openMaterial(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openMaterial(TbMaterielBean item) {
        WareBean wareBean = TbMaterielBean.parse(item);
        openWare(wareBean);
    }

    private void openWare(WareBean ware) {
        // App type 1 shows the ware in a dialog; any other type opens the detail screen with the
        // ware serialized to JSON under data.
        if (AppUtils.getAppType(this) == 1) {
            wareDialog = new WareDialog(this, ware);
            wareDialog.showDialog();

            // With the ad switch at 0 the dialog is shown alone; otherwise an interstitial 80% of
            // the screen wide is loaded and shown when ready, and adCallback dismisses the dialog.
            // A failed load leaves the dialog open.
            int ad = AppUtils.getAdSwitch(this);
            if (ad == 0)

                return;

            final AdLoader adLoader = AdLoader.getInstance(this);
            int width = (int) (0.8 * screenWidth);
            adLoader.load(0, 1, width, new AdLoader.OnAdEventListener() {
                @Override
                public void onAdReady(AdLoader loader) {
                    adLoader.show(MaterialActivity.this, adCallback);
                }

                @Override
                public void onFailure(String msg) {


                }
            });

        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(ware));
            // The value 2019 is sent as the request code and repeated in the reqcode extra.
            intent.putExtra("reqcode", 2019);
            startActivityForResult(intent, 2019);
        }
    }
}
