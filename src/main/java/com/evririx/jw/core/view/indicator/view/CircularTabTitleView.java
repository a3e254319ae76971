/*
 * Extends the simple title so selection also switches text size, typeface style and background.
 * Each callback first lets the parent set the colour, then applies the matching set of values
 * through apply.
 */
package com.evririx.jw.core.view.indicator.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A tab title that also changes text size (sp), style and background between its normal and
 * selected look. What was not set stays as it is.
 */
public class CircularTabTitleView extends SimplePagerTitleView {
    /**
     * Sizes are in sp, as setTextSize(float) takes them; 0 means not set.
     */
    private float normalSize;
    private float selectedSize;
    /**
     * Both styles default to NORMAL, so the typeface is reset on every change, unlike size and
     * background.
     */
    private int normalStyle = Typeface.NORMAL;
    private int selectedStyle = Typeface.NORMAL;
    private Drawable normalBg;
    private Drawable selectedBg;

    public CircularTabTitleView(Context context) {
        super(context);
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setNormalStyle(int normalStyle) {
        this.normalStyle = normalStyle;
    }

    public void setSelectedStyle(int selectedStyle) {
        this.selectedStyle = selectedStyle;
    }

    public void setNormalBg(Drawable normalBg) {
        this.normalBg = normalBg;
    }

    public void setSelectedBg(Drawable selectedBg) {
        this.selectedBg = selectedBg;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        apply(selectedSize, selectedStyle, selectedBg);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        apply(normalSize, normalStyle, normalBg);
    }

    private void apply(float size, int style, Drawable background) {
        // A size of 0 or less keeps the current size, so a title with only selectedSize set keeps
        // that size after it is deselected.
        if (size > 0) {
            setTextSize(size);
        }
        setTypeface(Typeface.defaultFromStyle(style));
        // A null drawable leaves the current background, so a selected background stays after
        // deselection unless normalBg is set as well.
        if (background != null) {
            setBackground(background);
        }
    }
}
