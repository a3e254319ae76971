/*
 * Binds one order JSON object to a list row: Glide loads the goods picture from sicon, and the
 * name, order number and time are written as text. The dstatus integer picks a state word from
 * STATES, and the rebate float is formatted by MoneyUtils.
 */
package com.evririx.jw.cmp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evririx.jw.cmp.R;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * Rows of the order lists: goods picture and name, order number, time, state and rebate.
 */
public class OrderAdapter extends BaseAdapter<JSONObject> {

    /** Names of dstatus 0..4. */
    public static final String[] STATES = {"审核中", "即将到账", "已到账", "已失效", "已提现"};

    public OrderAdapter(int layoutResId, @Nullable List<JSONObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, JSONObject item) {
        Glide.with(getContext()).load(item.getString("sicon")).into((ImageView) helper.getView(R.id.order_item_img));
        helper.setText(R.id.order_item_name, item.getString("sname"));
        helper.setText(R.id.order_item_oid, "订单号：" + item.getString("oid"));
        helper.setText(R.id.order_item_time, item.getString("dtime"));
        // dstatus must be 0 to 4, and getIntValue gives 0 for a missing field, so a row without
        // dstatus shows the first state.
        helper.setText(R.id.order_item_state, STATES[item.getIntValue("dstatus")]);
        helper.setText(R.id.order_item_rebate, "返￥" + MoneyUtils.format(item.getFloatValue("rebate")));
    }
}
