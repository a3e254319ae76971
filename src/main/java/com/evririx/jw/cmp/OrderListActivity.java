/*
 * Shows a paged list of the user's orders, filtered by the "type" extra, which also picks the
 * title from TITLES. initAdapter installs the empty view and makes the first loadOrders call.
 * Pull-to-refresh resets page to 1 and load-more increments it. OrderListCallback returns each
 * page to onOrders or onOrdersFailed, and page decides whether the results replace or extend the
 * adapter. Tapping an order fetches its detail, which OrderDetailCallback shows through
 * showDetail.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.adapter.OrderAdapter;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.MoneyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 订单列表："type" 0 全部，1 即将到账，2 已到账，3 已失效；点一单查看详情
 */
public class OrderListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Indexed by type in initViews, so type must be 0 to 3; for example, type 2 gives the third
     * title.
     */
    private static final String[] TITLES = {"全部订单", "即将到账", "已到账", "已失效"};
    /**
     * Rows requested per page; a page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    OrderAdapter adapter;

    private int type;
    /**
     * One-based page sent with each request; 1 means the list is being filled afresh.
     */
    private int page = 1;
    private UserDao userDao;
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // Defaults to 0, the full list, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.order_list_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.order_list_title)).setText(TITLES[type]);
        mRefreshLayout = findViewById(R.id.order_list_refresh);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView = findViewById(R.id.order_list_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
        user = userDao.getUser();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Starts with no data; rows arrive through onOrders.
        adapter = new OrderAdapter(R.layout.order_item, null);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView(mRecyclerView));
        // Text of the empty view, shown while no orders are in the adapter.
        setEmptyContent(0, 11, "暂无订单");
        // The first request is made only after the adapter exists, because onOrders writes into
        // it.
        loadOrders();
    }

    private void loadOrders() {
        ApiClient.loadOrderList(page, PAGE_SIZE, type, user.getPid(), user.getUtoken(), new OrderListCallback(this));
    }

    void onOrders(List<JSONObject> list) {
        // Page 1 replaces everything, on the first load or after a refresh; later pages are
        // appended.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        mRefreshLayout.finishRefresh();
        // With PAGE_SIZE 20, a page of 13 rows turns load-more off, while exactly 20 rows keeps it
        // on. A total of 40 orders therefore takes a third, empty request to stop.
        if (list.size() < PAGE_SIZE) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    void onOrdersFailed(String msg) {
        // Both are ended with false, since the failed request may have been a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        // Only a failed first page puts the message into the empty view; on later pages the rows
        // already shown stay.
        if (page == 1) {
            setEmptyContent(1, 11, msg);
        }
    }

    void showDetail(JSONObject order) {
        // Reads sname, oid, dtime, dstatus and rebate from the detail object. dstatus indexes
        // OrderAdapter.STATES, and rebate is formatted by MoneyUtils.
        new AlertDialog.Builder(this)
                .setTitle("订单详情")
                .setMessage(order.getString("sname")
                        + "\n订单号：" + order.getString("oid")
                        + "\n下单时间：" + order.getString("dtime")
                        + "\n状态：" + OrderAdapter.STATES[order.getIntValue("dstatus")]
                        + "\n返利：￥" + MoneyUtils.format(order.getFloatValue("rebate")))
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clears the no-more-data state that a short page may have set, so load-more works again
        // after a refresh.
        mRefreshLayout.resetNoMoreData();
        loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadOrders();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // this.adapter is needed because the parameter has the same name; the tapped order's oid
        // keys the detail request.
        ApiClient.loadOrderDetail(this.adapter.getItem(position).getString("oid"), user.getUtoken(), new OrderDetailCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userDao is still null if initData never ran.
        if (userDao != null) {
            userDao.close();
        }
    }
}
