/*
 * Template cell with one image. It inflates tj_cell_image and loads the URL in the bimg parameter;
 * BannerImageView reuses it unchanged.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 单张banner: banner图片
 */
public class SingleBannerView extends CellView {

    public SingleBannerView(Context context) {
        this(context, null);
    }

    public SingleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_image);
    }

    @Override
    public void postBindView(BaseCell cell) {
        setImage(R.id.tj_img, cell.optStringParam("bimg"));
    }
}
