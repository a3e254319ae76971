/*
 * Adds nothing to SingleTextView; the subclass gives the header placed before the list its own
 * view class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 插入在列表之前的通用头部
 */
public class ListHeaderView extends SingleTextView {

    public ListHeaderView(Context context) {
        this(context, null);
    }

    public ListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
