/*
 * Binds each GoodsMessageBean to a row. Glide loads the picture URL into the image view, the title
 * and payer count are set as text, and the coupon label appears only for a positive coupon amount.
 * The price line is computed with MoneyUtils by subtracting the coupon from the final discounted
 * price before formatting.
 */
package com.evririx.jw.other.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.GoodsMessageBean;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.other.R;

import java.util.List;

/**
 * Rows of the hot goods list: picture, title, coupon, price after coupon and sales.
 */
public class GoodsMessageAdapter extends BaseAdapter<GoodsMessageBean> {

    public GoodsMessageAdapter(int layoutResId, @Nullable List<GoodsMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, GoodsMessageBean item) {
        Glide.with(getContext()).load(item.getPictUrl()).into((ImageView) helper.getView(R.id.msg_goods_img));
        helper.setText(R.id.msg_goods_title, item.getTitle());
        // Both branches set the visibility on every bind, so a recycled row never keeps the
        // previous item's coupon label; zero or a negative amount hides it with GONE, taking no
        // space.
        if (item.getCouponAmount() > 0) {
            helper.setText(R.id.msg_goods_coupon, MoneyUtils.format(item.getCouponAmount()) + "元券");
            helper.getView(R.id.msg_goods_coupon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.msg_goods_coupon).setVisibility(View.GONE);
        }
        // Example: zkFinalPrice 59.9 and a coupon of 10 give MoneyUtils.subtract 49.9 after 券后￥;
        // with a coupon of 0 the full final price shows.
        helper.setText(R.id.msg_goods_price, "券后￥" + MoneyUtils.format(MoneyUtils.subtract(item.getZkFinalPrice(), item.getCouponAmount())));
        helper.setText(R.id.msg_goods_sales, item.getVolume() + "人付款");
    }
}
