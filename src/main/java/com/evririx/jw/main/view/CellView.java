package com.evririx.jw.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Base of the template cell views: inflates the cell's layout and passes taps on it to its cell,
 * which reports them to the page's click support.
 */
abstract class CellView extends LinearLayout implements ITangramViewLifeCycle {

    CellView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, layoutId, this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    void setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    void setImage(int id, String url) {
        Glide.with(getContext()).load(url).into((ImageView) findViewById(id));
    }

    /** 商品: 主图, 标题, 券后价, 原价, 券额, 销量 */
    void bindGoods(String pic, String title, String price, String oldPrice, String coupon, String sales) {
        setImage(R.id.tj_img, pic);
        setText(R.id.tj_title, title);
        setText(R.id.tj_price, "券后￥" + price);
        setText(R.id.tj_old_price, "￥" + oldPrice);
        setText(R.id.tj_coupon, coupon + "元券");
        setText(R.id.tj_sales, "已售" + sales);
    }
}
