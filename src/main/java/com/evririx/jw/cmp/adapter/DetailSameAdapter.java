/*
 * Binds each GuessLikeBean to a row with a Glide image, the title, the price after coupon and the
 * original price, struck through. A coupon label appears only when the coupon amount is positive.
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
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * Rows of the similar goods under the detail: picture, title, price after coupon, original price and coupon.
 */
public class DetailSameAdapter extends BaseQuickAdapter<GuessLikeBean, BaseViewHolder> {

    public DetailSameAdapter(int layoutResId, @Nullable List<GuessLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBean model) {
        Glide.with(getContext()).load(model.getPict_url()).into((ImageView) helper.getView(R.id.detail_same_item_img));
        helper.setText(R.id.detail_same_item_title, model.getTao_title());
        helper.setText(R.id.detail_same_item_price, "券后￥" + MoneyUtils.format(model.getQuanhou_jiage()));
        TextView priceView = helper.getView(R.id.detail_same_item_sprice);
        // The original price comes from getSize.
        priceView.setText("原价:" + MoneyUtils.format(model.getSize()));
        // setFlags replaces all the paint flags, so only strike-through and anti-alias stay set on
        // this text view.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView couponView = helper.getView(R.id.detail_same_item_coupon);
        // The visibility is set in both branches because rows are recycled. Otherwise a row with
        // no coupon could keep the label from an item bound to it earlier.
        if (model.getCoupon_info_money() > 0) {
            couponView.setText(MoneyUtils.format(model.getCoupon_info_money()) + "元券");
            couponView.setVisibility(View.VISIBLE);
        } else {
            couponView.setVisibility(View.GONE);
        }
    }
}
