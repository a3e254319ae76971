/*
 * Goods cell fed with haodanku field names (itempic, itemtitle, itemendprice, itemprice,
 * couponmoney, itemsale) and shown through CellView.bindGoods.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 排行商品(好单库字段)
 */
public class GoodsItemView extends CellView {

    public GoodsItemView(Context context) {
        this(context, null);
    }

    public GoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.tj_cell_goods);
    }

    /**
     * Lets subclasses keep this binding with another layout, as the horizontal style does.
     */
    GoodsItemView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs, layoutId);
    }

    @Override
    public void postBindView(BaseCell cell) {
        bindGoods(cell.optStringParam("itempic"), cell.optStringParam("itemtitle"), cell.optStringParam("itemendprice"),
                cell.optStringParam("itemprice"), cell.optStringParam("couponmoney"), cell.optStringParam("itemsale"));
    }
}
