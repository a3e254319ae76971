/*
 * Template cell with the image above the title. It inflates tj_cell_image_text, loads imgUrl
 * through Glide and sets the title, hiding it when empty. Two other cell classes reuse it
 * unchanged.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 图文条目: 图片在上, 标题在下
 */
public class ImageTextView extends CellView {

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_image_text);
    }

    @Override
    public void postBindView(BaseCell cell) {
        setImage(R.id.tj_img, cell.optStringParam("imgUrl"));
        setText(R.id.tj_title, cell.optStringParam("title"));
    }
}
