/*
 * Fills one product card: margins chosen by list position, a top-rounded image, a title led by an
 * inline icon chosen by userType, the final and after-coupon prices, a sales count, and a coupon
 * badge that appears only for a positive coupon.
 */
package com.evririx.jw.other;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.core.view.CenterImageSpan;

import java.util.List;

public class TypeAdapter extends BaseAdapter<TbMaterielBean> {

    public TypeAdapter(int layoutResId, @Nullable List<TbMaterielBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, TbMaterielBean item) {
        super.convert(helper, item);
        int position = helper.getLayoutPosition();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = 20;
        // Even positions get 20 on the left and 10 on the right, odd ones 10 and 20. For two
        // side-by-side cards this leaves 10 + 10 = 20 between them, matching the 20 at each outer
        // edge.
        if (position % 2 == 0) {
            params.leftMargin = 20;
            params.rightMargin = 10;
        } else {
            params.leftMargin = 10;
            params.rightMargin = 20;
        }
        helper.setLayoutParams(R.id.type_item, params);
        helper.setCornerRadius(R.id.type_item, 20.0f);

        /* 上圆角 */
        float[] radii = new float[]{20, 20, 0, 0};
        loadImage(
                (ImageView) helper.getView(R.id.type_item_img), item.getPictUrl(), radii
        );

        // The two leading spaces give the icon a character to replace. The span covers index 0 to
        // 1, so the first space becomes the icon and the second separates it from the title.
        String title = "  " + item.getTitle();
        SpannableString spannableString = new SpannableString(title);
        Drawable imgBg = getRes().getDrawable(
                item.getUserType() == 0 ? R.mipmap.taobao : R.mipmap.tmall);
        // Icon is drawn as a square one third of baseSize on each side.
        imgBg.setBounds(0, 0, baseSize / 3, baseSize / 3);
        CenterImageSpan imageSpan = new CenterImageSpan(imgBg);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.type_item_name, spannableString);

        // Throws NumberFormatException if the price string is not a number, or
        // NullPointerException if it is null, which aborts binding this card.
        float zkPrice = Float.parseFloat(item.getZkFinalPrice());
        float couponPrice = item.getCouponAmount();
        // After-coupon price, derived from the final price and the coupon amount through
        // MoneyUtils.subtract.
        float quanhou = MoneyUtils.subtract(zkPrice, couponPrice);

        helper.setText(R.id.type_item_sprice, String.format("%s%s",
                item.getUserType() == 0 ? "淘宝价￥" : "天猫价￥",
                MoneyUtils.format(zkPrice)));

        helper.setText(R.id.type_item_sales, item.getVolume() + "人付款");

        helper.setText(R.id.type_item_quanhou, String.format("券后￥%s",
                MoneyUtils.format(quanhou)));

        // A coupon amount of 0 or less hides the badge.
        if (couponPrice > 0) {
            RelativeLayout layout = (RelativeLayout) helper.getView(R.id.type_cop_layout);
            // Badge is laid out again on every bind: wrap-content width, 0.4 of baseSize high,
            // right-aligned and vertically centred.
            RelativeLayout.LayoutParams par =  new RelativeLayout.LayoutParams(-2, (int)(0.4 * baseSize));
            par.setMargins(0, 20, 0, 30);
            par.addRule(RelativeLayout.CENTER_VERTICAL);
            par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.setLayoutParams(par);
            layout.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.type_item_coup)).setText(String.format("%s元券", MoneyUtils.format(couponPrice)));
        } else {
            // Hidden explicitly because a recycled holder may still show a badge from an earlier
            // card.
            helper.getView(R.id.type_cop_layout).setVisibility(View.GONE);
        }
    }
}
