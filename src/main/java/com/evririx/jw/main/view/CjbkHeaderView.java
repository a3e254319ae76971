/*
 * Adds nothing to SingleTextView; the subclass only gives this section header a separate view
 * class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 超级爆款抢购头部
 */
public class CjbkHeaderView extends SingleTextView {

    public CjbkHeaderView(Context context) {
        this(context, null);
    }

    public CjbkHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
