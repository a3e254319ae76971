/*
 * Behaves exactly as CenterTopTextImageView, with the title above the image, read from the title
 * and imgUrl parameters. Only the class differs.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 居中显示的可扩展按钮
 */
public class CenterTopOneTextImageView extends CenterTopTextImageView {

    public CenterTopOneTextImageView(Context context) {
        this(context, null);
    }

    public CenterTopOneTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
