/*
 * Binds ZtkBean goods into rows of the 9.9 list, one convert call per row, with the coupon and
 * both prices run through MoneyUtils.format.
 */
package com.evririx.jw.main.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evririx.jw.core.bean.ZtkBean;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.main.R;

import java.util.List;

/**
 * Rows of the 9.9 list: picture, title, coupon, price after coupon and the original price.
 */
public class NineAdapter extends BaseQuickAdapter<ZtkBean, BaseViewHolder> {

    public NineAdapter(int layoutResId, @Nullable List<ZtkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZtkBean item) {
        Glide.with(getContext()).load(item.getPict_url()).into((ImageView) helper.getView(R.id.nine_item_img));
        helper.setText(R.id.nine_item_title, item.getTao_title());
        helper.setText(R.id.nine_item_coupon, MoneyUtils.format(item.getCoupon_info_money()) + "元券");
        helper.setText(R.id.nine_item_price, "券后￥" + MoneyUtils.format(item.getQuanhou_jiage()));
        TextView priceView = helper.getView(R.id.nine_item_sprice);
        // The 原价 figure comes from the bean's getSize value.
        priceView.setText("原价￥" + MoneyUtils.format(item.getSize()));
        // setFlags overwrites the paint's flags, so ANTI_ALIAS_FLAG is passed with the
        // strike-through to keep text smoothing.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
