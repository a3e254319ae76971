/*
 * Binds haodanku goods, HdkRankBean or any subtype, into rows for BaseQuickAdapter, one convert
 * call per bound row. Prices and the coupon pass through MoneyUtils.format before the yuan sign or
 * the 元券 suffix is added, and the pre-coupon price is struck through.
 */
package com.evririx.jw.main.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evririx.jw.core.bean.HdkRankBean;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.main.R;

import java.util.List;

/**
 * Goods of the haodanku lists (category tab, videos): picture, title, price after coupon, price
 * before, coupon and sales.
 */
public class HdkGoodsAdapter<T extends HdkRankBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public HdkGoodsAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        Glide.with(getContext()).load(item.getItempic()).into((ImageView) helper.getView(R.id.tj_img));
        helper.setText(R.id.tj_title, item.getItemtitle());
        helper.setText(R.id.tj_price, "券后￥" + MoneyUtils.format(item.getItemendprice()));
        TextView priceView = helper.getView(R.id.tj_old_price);
        priceView.setText("￥" + MoneyUtils.format(item.getItemprice()));
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through. A recycled row gets the same flags on each bind.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tj_coupon, MoneyUtils.format(item.getCouponmoney()) + "元券");
        helper.setText(R.id.tj_sales, "已售" + item.getItemsale());
    }
}
