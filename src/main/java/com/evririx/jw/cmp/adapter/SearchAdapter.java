/*
 * Binds a WareBean to a search result row: Glide loads sicon, the price after coupon is sprice
 * minus coupon, and sprice is shown struck through. The coupon label appears only when the coupon
 * is above zero.
 */
package com.evririx.jw.cmp.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evririx.jw.cmp.R;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * Rows of the search results: picture, title, coupon, price after coupon, price before and sales.
 */
public class SearchAdapter extends BaseQuickAdapter<WareBean, BaseViewHolder> {

    public SearchAdapter(int layoutResId, @Nullable List<WareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WareBean ware) {
        Glide.with(getContext()).load(ware.getSicon()).into((ImageView) helper.getView(R.id.search_item_img));
        helper.setText(R.id.search_item_title, ware.getSname());
        helper.setText(R.id.search_item_price, "券后￥" + MoneyUtils.format(MoneyUtils.subtract(ware.getSprice(), ware.getCoupon())));
        TextView priceView = helper.getView(R.id.search_item_sprice);
        priceView.setText("￥" + MoneyUtils.format(ware.getSprice()));
        // setFlags replaces all of the paint's flags, so anti-aliasing is passed again beside the
        // strike-through.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.search_item_sales, ware.getSales() + "已购买");
        TextView couponView = helper.getView(R.id.search_item_coupon);
        // Both branches set the visibility because rows are reused. Without that, a row that last
        // showed a couponed item would keep its old label. GONE also frees the label's space for
        // coupons of 0 or less.
        if (ware.getCoupon() > 0) {
            couponView.setText(MoneyUtils.format(ware.getCoupon()) + "元券");
            couponView.setVisibility(View.VISIBLE);
        } else {
            couponView.setVisibility(View.GONE);
        }
    }
}
