/*
 * Binds each WareBean to a row: a Glide image, the name, and the price after coupon. Because the
 * share view is registered as a child-click view, taps on it go to the list's child-click
 * listener, not the item-click listener.
 */
package com.evririx.jw.cmp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evririx.jw.cmp.R;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * Rows of the collect and history lists: picture, title, price after coupon and a share icon,
 * tapped as a child click.
 */
public class CollectAdapter extends BaseAdapter<WareBean> {

    public CollectAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.collect_item_share);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, WareBean item) {
        // Each bind starts a new Glide load into the recycled image view.
        Glide.with(getContext()).load(item.getSicon()).into((ImageView) helper.getView(R.id.collect_item_img));
        helper.setText(R.id.collect_item_title, item.getSname());
        // The price after coupon comes from MoneyUtils.subtract of sprice and coupon, and is then
        // formatted.
        helper.setText(R.id.collect_item_price, "券后￥" + MoneyUtils.format(MoneyUtils.subtract(item.getSprice(), item.getCoupon())));
    }
}
