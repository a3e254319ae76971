/*
 * Template cell with the title above the image. It inflates tj_cell_text_image; on each bind it
 * sets the title, hiding it when empty, and loads imgUrl through Glide.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 居中文字在上, 图片在下
 */
public class CenterTopTextImageView extends CellView {

    public CenterTopTextImageView(Context context) {
        this(context, null);
    }

    public CenterTopTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_text_image);
    }

    @Override
    public void postBindView(BaseCell cell) {
        setText(R.id.tj_title, cell.optStringParam("title"));
        setImage(R.id.tj_img, cell.optStringParam("imgUrl"));
    }
}
