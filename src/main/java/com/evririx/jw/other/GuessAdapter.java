/*
 * Binds GuessLikeBean items into two-column cards. Each card has alternating side margins, an
 * image, a title led by a marketplace icon, optional coupon and rebate badges, a post-coupon price
 * with bold enlarged digits and a struck-through original price. Every optional badge is
 * explicitly set to visible or gone on each bind, so a recycled card does not keep the previous
 * item's badge.
 */
package com.evririx.jw.other;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.core.view.CenterImageSpan;

import java.util.List;

public class GuessAdapter extends BaseAdapter<GuessLikeBean> {

    public GuessAdapter(int layoutResId, @Nullable List<GuessLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, GuessLikeBean model) {
        super.convert(helper, model);
        // Even pos gets margins 20/10 and odd pos gets 10/20. For example, layout position 3 with
        // one header gives pos 4, which is even, so left 20 and right 10.
        final int pos = helper.getLayoutPosition() + getHeaderLayoutCount();
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.topMargin = 20;
        if (pos % 2 == 0) {
            lp1.leftMargin = 20;
            lp1.rightMargin = 10;
        } else {
            lp1.leftMargin = 10;
            lp1.rightMargin = 20;
        }
        helper.setLayoutParams(R.id.guess_item, lp1);
        helper.setCornerRadius(R.id.guess_item, 20);
        loadImage((ImageView) helper.getView(R.id.guess_item_img), model.getPict_url(), new float[]{20, 20, 0, 0});
        // The two leading spaces reserve room: the icon span covers the first character and the
        // second stays as a gap before the title.
        String title = "  " + model.getTao_title();
        final TextView tvName = helper.getView(R.id.guess_item_name);
        SpannableString ss1 = new SpannableString(title);
        // A user_type of 0 selects the taobao icon; any other value selects tmall.
        Drawable drawable1 = getContext().getResources().getDrawable(model.getUser_type() == 0 ? R.mipmap.taobao : R.mipmap.tmall);
        // The icon is a square a third of baseSize on each side.
        drawable1.setBounds(0, 0, baseSize / 3, baseSize / 3);
        CenterImageSpan imageSpan = new CenterImageSpan(drawable1, DynamicDrawableSpan.ALIGN_BASELINE);
        ss1.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvName.setText(ss1);
        final float coupon = model.getCoupon_info_money();
        final float price = model.getQuanhou_jiage();
        // The struck-through original price is read from getSize.
        final float origin_price = model.getSize();
        // The coupon badge appears only for a positive amount; zero or negative hides it.
        if (coupon > 0) {
            TextView couponView = helper.getView(R.id.guess_item_cop);
            couponView.setText("  " + MoneyUtils.format(coupon) + "元券  ");
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(getRes().getColor(R.color.red));
            gd.setCornerRadius(10);
            couponView.setBackground(gd);
            couponView.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.guess_item_cop).setVisibility(View.GONE);
        }
        // The rebate badge needs both the global switch and a positive fcode.
        if (AppUtils.isFanliEnabled() && model.getFcode() > 0) {
            final String fanliStr = AppUtils.formatFanli(model.getFcode());
            TextView fanliView = helper.getView(R.id.guess_item_fanli);
            fanliView.setText(getContext().getResources().getString(R.string.fanli_hint, fanliStr) + "元  ");
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(getRes().getColor(R.color.yellowb));
            gd.setCornerRadius(10);
            fanliView.setBackground(gd);
            fanliView.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.guess_item_fanli).setVisibility(View.GONE);
        }
        SpannableString ss = new SpannableString("券后￥" + MoneyUtils.format(price));
        // Index 3 skips the three prefix characters "券后￥", so only the amount is 18 dp and bold.
        // For "券后￥9.90", the spans cover "9.90".
        ss.setSpan(new AbsoluteSizeSpan(18, true), 3, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 3, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.guess_item_price, ss);
        TextView priceView = helper.getView(R.id.guess_item_sprice);
        priceView.setText("原价:" + MoneyUtils.format(origin_price));
        // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
