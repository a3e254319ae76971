/*
 * Same 咚咚抢 goods binding as RobGoodsItemView, inflated from the horizontal tj_cell_goods_hor
 * layout through the package-private constructor.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;

/**
 * 咚咚抢商品, 水平风格
 */
public class RobGoodsItem2View extends RobGoodsItemView {

    public RobGoodsItem2View(Context context) {
        this(context, null);
    }

    public RobGoodsItem2View(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_goods_hor);
    }
}
