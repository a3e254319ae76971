/*
 * Header cell that adds no behaviour to SingleTextView, so it shows the same title and subtitle
 * layout under its own view type.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 限时秒杀抢购头部
 */
public class XsmsHeaderView extends SingleTextView {

    public XsmsHeaderView(Context context) {
        this(context, null);
    }

    public XsmsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
