package com.evririx.jw.core.base.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Row holder of the app's adapters, with setters for layout params and rounded corners.
 */
public class BaseVH extends BaseViewHolder {

    public BaseVH(View view) {
        super(view);
    }

    public BaseVH setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    /**
     * Gives the view a background with rounded corners in its own background colour (white when
     * it has none).
     */
    public BaseVH setCornerRadius(int viewId, float radius) {
        View view = getView(viewId);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
        return this;
    }
}
