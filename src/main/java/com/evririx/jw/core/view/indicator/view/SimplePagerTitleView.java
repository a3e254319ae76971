/*
 * A centred, single-line text tab whose text colour is the only thing selection changes. The
 * colours must be set before the navigator first calls onSelected or onDeselected, because nothing
 * re-applies them afterwards.
 */
package com.evririx.jw.core.view.indicator.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evririx.jw.core.view.indicator.base.IPagerTitleView;

/**
 * A one-line tab title in the normal colour, or the selected colour while its page is current.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten dp on each side, converted to pixels, keeps text apart from neighbouring titles;
        // over-long text is cut with an ellipsis at the end.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
