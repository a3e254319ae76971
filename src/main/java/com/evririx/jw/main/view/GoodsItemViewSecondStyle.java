/*
 * Adds nothing to GoodsItemView: the same tj_cell_goods layout and haodanku fields, under a
 * separate view class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 排行商品, 二级风格
 */
public class GoodsItemViewSecondStyle extends GoodsItemView {

    public GoodsItemViewSecondStyle(Context context) {
        this(context, null);
    }

    public GoodsItemViewSecondStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
