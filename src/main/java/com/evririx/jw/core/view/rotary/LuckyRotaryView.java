package com.evririx.jw.core.view.rotary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The prize wheel: one sector per prize, the first one centred at the top and the others
 * following clockwise, so turning the view by -index * (360 / count) degrees brings prize index
 * to the top.
 */
public class LuckyRotaryView extends View {
    private static final int[] SECTOR_COLORS = {0xFFFFD54F, 0xFFFF8A65};

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheel = new RectF();
    private final List<String> prizes = new ArrayList<>();

    public LuckyRotaryView(Context context) {
        this(context, null);
    }

    public LuckyRotaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPrizes(List<String> names) {
        prizes.clear();
        prizes.addAll(names);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = prizes.size();
        if (count == 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2;
        wheel.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            sectorPaint.setColor(SECTOR_COLORS[i % 2]);
            float start = -90 - sweep / 2 + i * sweep;
            canvas.drawArc(wheel, start, sweep, true, sectorPaint);
            // The name is written upright along the sector's middle, two thirds out from the centre.
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            canvas.drawText(prizes.get(i), cx, cy - radius * 2 / 3, textPaint);
            canvas.restore();
        }
    }
}
