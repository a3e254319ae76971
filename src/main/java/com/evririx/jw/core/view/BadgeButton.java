package com.evririx.jw.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A bottom tab that shows the unread message count in a red badge at the top right of its icon.
 * A count of 0 or less shows no badge.
 */
public class BadgeButton extends AppCompatRadioButton {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int unreadCount;

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        countPaint.setColor(Color.WHITE);
        countPaint.setTextSize(10 * density);
        countPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnreadMessage(int count) {
        unreadCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (unreadCount <= 0) return;

        String text = String.valueOf(unreadCount);
        float height = countPaint.getTextSize() * 1.5f;
        float width = Math.max(height, countPaint.measureText(text) + height / 2);
        // The top drawable is drawn from the top padding, centred; without one the text is used.
        Drawable icon = getCompoundDrawables()[1];
        float contentWidth = icon != null ? icon.getBounds().width() : getPaint().measureText(getText().toString());
        float left = getScrollX() + (getWidth() + contentWidth) / 2 - width / 2;
        float top = getScrollY() + getPaddingTop();
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, badgePaint);
        Paint.FontMetrics fm = countPaint.getFontMetrics();
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2, countPaint);
    }
}
