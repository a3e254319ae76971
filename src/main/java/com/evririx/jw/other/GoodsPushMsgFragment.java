/*
 * Lists recommended goods messages from ApiClient.loadXpGoods in a RecyclerView with
 * pull-to-refresh and load-more, and opens DetailActivity on a tapped item. initHeader sizes the
 * header, sets the title and builds a hidden header card. initViews wires the adapter to the
 * messages list, hands it that card, registers refresh listeners and starts the first load.
 * Because of this, initHeader must run before initViews. Results go to GoodsPushMsgCallback, which
 * is built with this fragment.
 */
package com.evririx.jw.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseFragment;
import com.evririx.jw.core.bean.GoodsMessageBean;
import com.evririx.jw.other.adapter.GoodsMessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsPushMsgFragment extends BaseFragment implements OnItemClickListener, OnRefreshLoadMoreListener {

    GoodsMessageAdapter adapter;
    /**
     * Refresh resets this to 1. loadData sends whatever value it holds, and this class never
     * advances it.
     */
    int pageNo = 1;
    /**
     * This list is given to the adapter's constructor, and onItemClick reads from it by position.
     */
    List<GoodsMessageBean> messages = new ArrayList<>();
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;
    RelativeLayout headerLayout;

    /**
     * Built hidden in initHeader. setHeaderWithEmptyEnable keeps it in place even when the list
     * shows its empty view.
     */
    private RelativeLayout emptyHeader;

    public GoodsPushMsgFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_goods_hot;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    private void openDetail(GoodsMessageBean obj) {
        // Nothing opens when GoodsMessageBean.parse returns null for the message.
        if (GoodsMessageBean.parse(obj) != null) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("sid", obj.getNumIid());
            intent.putExtra("fcode", obj.getFcode());
            startActivity(intent);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new GoodsMessageAdapter(R.layout.my_msg_goods_item, messages);
        adapter.setAnimationFirstOnly(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setHeaderView(emptyHeader);
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);
        updatePageState(0, 11, "");
        loadData();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // The header is 1.5 bar heights tall with a top margin of one bar. With barHeight 60, that
        // gives a height of 90 and a margin of 60.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (barHeight * 1.5));
        lp.setMargins(0, barHeight, 0, 0);
        headerLayout.setLayoutParams(lp);
        mTitle.setText("爆款推荐");
        setupRecyclerView(this.mRecyclerView);
        Context context = getContext();
        emptyHeader = new RelativeLayout(context);
        emptyHeader.setPadding(0, 15, 0, 15);
        emptyHeader.setGravity(Gravity.CENTER);
        emptyHeader.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(20, 20, 20, 0);
        emptyHeader.setLayoutParams(lp1);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(20);
        gd.setStroke(5, getResources().getColor(R.color.lightgray));
        emptyHeader.setBackground(gd);
    }

    private void loadData() {
        // Each request asks for 30 items of page pageNo.
        ApiClient.loadXpGoods(pageNo, 30, new GoodsPushMsgCallback(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests the current pageNo without changing it here.
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (messages != null) {
                // An out-of-range position throws, and the catch below prints it instead of
                // crashing.
                final GoodsMessageBean message = messages.get(position);
                if (message != null) {
                    openDetail(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
