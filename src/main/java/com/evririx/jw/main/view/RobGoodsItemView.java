/*
 * Goods cell for 咚咚抢 entries. It reads mainPic, title, actualPrice, originalPrice, couponPrice and
 * monthSales from the cell and shows them through CellView.bindGoods.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 咚咚抢商品(大淘客字段)
 */
public class RobGoodsItemView extends CellView {

    public RobGoodsItemView(Context context) {
        this(context, null);
    }

    public RobGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.tj_cell_goods);
    }

    /**
     * Lets subclasses reuse this binding with another layout, as RobGoodsItem2View does.
     */
    RobGoodsItemView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs, layoutId);
    }

    @Override
    public void postBindView(BaseCell cell) {
        bindGoods(cell.optStringParam("mainPic"), cell.optStringParam("title"), cell.optStringParam("actualPrice"),
                cell.optStringParam("originalPrice"), cell.optStringParam("couponPrice"), cell.optStringParam("monthSales"));
    }
}
