/*
 * Reuses SingleBannerView unchanged: one image loaded from the cell's bimg parameter, under a
 * separate view class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 双banner中的一张
 */
public class BannerImageView extends SingleBannerView {

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
