/*
 * Adds nothing to SingleTextView; the subclass only gives this section header a separate view
 * class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 猜你喜欢头部
 */
public class CnxhHeaderView extends SingleTextView {

    public CnxhHeaderView(Context context) {
        this(context, null);
    }

    public CnxhHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
