/*
 * Adds nothing to SingleTextView; the subclass only gives this section footer a separate view
 * class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 超级福利底部
 */
public class CjfBottomView extends SingleTextView {

    public CjfBottomView(Context context) {
        this(context, null);
    }

    public CjfBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
