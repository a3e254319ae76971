/*
 * Behaves exactly as ImageTextView: image from imgUrl above, title below, hidden when empty. Only
 * the class differs.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图片在上, 居中文字在下
 */
public class CenterBottomTextImageView extends ImageTextView {

    public CenterBottomTextImageView(Context context) {
        this(context, null);
    }

    public CenterBottomTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
