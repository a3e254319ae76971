/*
 * Cell view that inflates the tj_cell_text layout and, on each bind, fills its title and subtitle
 * views from the cell's "title" and "subTitle" string parameters through CellView's setText.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 文字条目: 标题和副标题
 */
public class SingleTextView extends CellView {

    public SingleTextView(Context context) {
        this(context, null);
    }

    public SingleTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_text);
    }

    @Override
    public void postBindView(BaseCell cell) {
        setText(R.id.tj_title, cell.optStringParam("title"));
        setText(R.id.tj_sub_title, cell.optStringParam("subTitle"));
    }
}
