/*
 * Withdrawal screen: it loads the user's rebate orders, lists them, adds up the rebates of the
 * orders whose dstatus is 2, and sends those order ids with the entered WeChat id as a withdrawal
 * request. The user is read from UserDao in initData, and its pid and utoken go with both
 * requests. The order request answers through RebateListCallback into onOrders. The withdrawal
 * answers through RemitCallback into onRemitted, which reloads the orders so the total and the ids
 * are rebuilt.
 */
package com.evririx.jw.cmp;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.cmp.adapter.OrderAdapter;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * 提现：返利订单，已到账的返利合计可提现到填写的微信号
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener {
    TextView mMoney;
    EditText mWechat;
    RecyclerView mRecyclerView;
    OrderAdapter adapter;

    private UserDao userDao;
    private UserBean user;
    /** 可提现（已到账）订单的订单号，逗号分隔 */
    private String rids = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.exchange_back).setOnClickListener(this);
        findViewById(R.id.exchange_btn).setOnClickListener(this);
        mMoney = findViewById(R.id.exchange_money);
        mWechat = findViewById(R.id.exchange_wechat);
        mRecyclerView = findViewById(R.id.exchange_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
        // loadOrders, called from initAdapter, reads this user's pid and utoken, so the user must
        // be set before that call.
        user = userDao.getUser();
        mWechat.setText(user.getWechat());
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new OrderAdapter(R.layout.order_item, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView(mRecyclerView));
        setEmptyContent(0, 11, "暂无返利订单");
        loadOrders();
    }

    private void loadOrders() {
        // Every call asks for page 1 with 100 orders, so only that first page is ever listed and
        // counted.
        ApiClient.loadRebateOrders(1, 100, user.getPid(), user.getUtoken(), new RebateListCallback(this));
    }

    /**
     * Replaces the list, then rebuilds the total and rids from scratch. For example, dstatus 2
     * orders A and B with rebates 1.5 and 2.25, plus one order in another state, give 3.75
     * (formatted by MoneyUtils) and rids "A,B".
     */
    void onOrders(List<JSONObject> list) {
        adapter.setList(list);
        float money = 0;
        StringBuilder ids = new StringBuilder();
        for (JSONObject order : list) {
            if (order.getIntValue("dstatus") == 2) {
                money += order.getFloatValue("rebate");
                // The comma goes only before the second and later ids, so the joined string has no
                // leading separator.
                ids.append(ids.length() > 0 ? "," : "").append(order.getString("oid"));
            }
        }
        mMoney.setText("￥" + MoneyUtils.format(money));
        rids = ids.toString();
    }

    void onRemitted() {
        AppUtils.showToast("提现申请已提交");
        loadOrders();
    }

    @Override
    public void onClick(View view) {
        // Only the back and withdraw buttons get this listener, so any click that is not back is
        // the withdrawal.
        if (view.getId() == R.id.exchange_back) {
            finish();
            return;
        }
        String wechat = mWechat.getText().toString().trim();
        if (TextUtils.isEmpty(wechat)) {
            AppUtils.showToast("请填写微信号");
        } else {
            // rids is whatever the last onOrders built, so it stays empty until the orders have
            // loaded.
            ApiClient.remitOrder(user.getPid(), user.getUtoken(), rids, wechat, new RemitCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because initData may not have run to create it.
        if (userDao != null) {
            userDao.close();
        }
    }
}
