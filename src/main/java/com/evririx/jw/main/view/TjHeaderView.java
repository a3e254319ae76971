/*
 * Header cell that adds no behaviour to SingleTextView, so it shows the same title and subtitle
 * layout under its own view type.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 推荐头部
 */
public class TjHeaderView extends SingleTextView {

    public TjHeaderView(Context context) {
        this(context, null);
    }

    public TjHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
