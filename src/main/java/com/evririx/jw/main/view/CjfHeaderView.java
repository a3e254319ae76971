/*
 * Adds nothing to SingleTextView; the subclass only gives this section header a separate view
 * class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 超级福利头部
 */
public class CjfHeaderView extends SingleTextView {

    public CjfHeaderView(Context context) {
        this(context, null);
    }

    public CjfHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
