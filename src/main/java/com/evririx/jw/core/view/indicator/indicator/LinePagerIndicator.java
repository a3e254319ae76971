/*
 * Draws the indicator as one rounded rectangle whose left and right edges are interpolated between
 * the current and next title's PositionData as the pager scrolls. Every onPageScrolled recomputes
 * the rectangle, picks the colour and invalidates; onDraw only paints what was stored. Until
 * positions arrive through onPositionDataProvide, scroll events are ignored.
 */
package com.evririx.jw.core.view.indicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom, under the current title: as wide as the title (MODE_MATCH_EDGE) or
 * as its text (MODE_WRAP_CONTENT). While the pager scrolls it slides towards the next title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positions;
    private List<Integer> colors;
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        // Default height is 3dp, converted to pixels with the screen density.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        // Both indexes are clamped to the last title, so on the last page current and next are the
        // same and the line stays put.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float fromLeft = mode == MODE_WRAP_CONTENT ? current.contentLeft : current.left;
        float fromRight = mode == MODE_WRAP_CONTENT ? current.contentRight : current.right;
        float toLeft = mode == MODE_WRAP_CONTENT ? next.contentLeft : next.left;
        float toRight = mode == MODE_WRAP_CONTENT ? next.contentRight : next.right;
        // With current left 0, next left 200 and offset 0.25, the left edge is 50; the right edge
        // moves the same way.
        lineRect.left = fromLeft + (toLeft - fromLeft) * positionOffset;
        lineRect.right = fromRight + (toRight - fromRight) * positionOffset;
        // The line sits on the view's bottom edge, lineHeight pixels tall.
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        if (colors != null && !colors.isEmpty()) {
            // Colours cycle by page: with three colours, page 4 uses the second; the colour
            // changes at page boundaries, not gradually.
            paint.setColor(colors.get(position % colors.size()));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
