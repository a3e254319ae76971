/*
 * Fills each cell of a two-column product grid from a SearchBean. The picture is made square at
 * itemWidth before Glide loads into it, the price after coupon is the final price minus the coupon
 * amount, and the price before is drawn struck through.
 */
package com.evririx.jw.cmp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evririx.jw.cmp.R;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * Cells of the two-column rank list: square picture, title, price after coupon, price before,
 * coupon and sales.
 */
public class RankListAdapter extends BaseAdapter<SearchBean> {

    public RankListAdapter(Context context, int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseVH helper, SearchBean item) {
        ImageView image = helper.getView(R.id.rank_item_img);
        // Giving the width and the height the same itemWidth keeps every picture square, whatever
        // the size of the image.
        image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
        Glide.with(getContext()).load(item.getPictUrl()).into(image);
        helper.setText(R.id.rank_item_title, item.getTitle());
        // For example, a final price of 29.9 and a coupon of 10 give 券后￥ followed by
        // MoneyUtils.format of 19.9.
        helper.setText(R.id.rank_item_price, "券后￥" + MoneyUtils.format(MoneyUtils.subtract(item.getZkFinalPrice(), item.getCouponAmount())));
        TextView priceView = helper.getView(R.id.rank_item_sprice);
        priceView.setText("￥" + MoneyUtils.format(item.getZkFinalPrice()));
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.rank_item_coupon, MoneyUtils.format(item.getCouponAmount()) + "元券");
        helper.setText(R.id.rank_item_sales, item.getVolume() + "已购买");
    }
}
