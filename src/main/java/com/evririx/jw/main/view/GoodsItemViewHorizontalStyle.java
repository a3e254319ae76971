/*
 * Same haodanku goods binding as GoodsItemView, inflated from the horizontal tj_cell_goods_hor
 * layout through the package-private constructor.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;

/**
 * 排行商品, 水平风格
 */
public class GoodsItemViewHorizontalStyle extends GoodsItemView {

    public GoodsItemViewHorizontalStyle(Context context) {
        this(context, null);
    }

    public GoodsItemViewHorizontalStyle(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_goods_hor);
    }
}
