/*
 * Template cell with one image, using the same tj_cell_image layout as SingleBannerView. The URL
 * is read from imgUrl instead of bimg.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 单图条目
 */
public class SingleImageView extends CellView {

    public SingleImageView(Context context) {
        this(context, null);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_image);
    }

    @Override
    public void postBindView(BaseCell cell) {
        setImage(R.id.tj_img, cell.optStringParam("imgUrl"));
    }
}
