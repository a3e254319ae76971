package com.evririx.jw.core.view;

import android.graphics.drawable.Drawable;

/**
 * The same centred image span under the name the detail screen's buttons use.
 */
public class CenterImageSpan2 extends CenterImageSpan {

    public CenterImageSpan2(Drawable drawable) {
        super(drawable);
    }
}
