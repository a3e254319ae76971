/*
 * Adds nothing to RobGoodsItemView: the same tj_cell_goods layout and fields, under a separate
 * view class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 咚咚抢商品, 第三风格
 */
public class RobGoodsItem3View extends RobGoodsItemView {

    public RobGoodsItem3View(Context context) {
        this(context, null);
    }

    public RobGoodsItem3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
