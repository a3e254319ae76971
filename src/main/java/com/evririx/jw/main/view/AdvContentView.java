/*
 * Reuses ImageTextView's layout and binding unchanged, with the imgUrl image above the title, as a
 * separate view class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 精选推荐条目
 */
public class AdvContentView extends ImageTextView {

    public AdvContentView(Context context) {
        this(context, null);
    }

    public AdvContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
