package com.evririx.jw.core.view.adsorbent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The outer list of a page whose rows may hold scrolling children.
 * Conflict handling leaves sideways drags (banners, pagers) to the child under the finger.
 * The child chain lets this list take a child's upward scroll until it can scroll no further.
 * The parent chain passes this list's own scrolling on to the views around it.
 */
public class ParentRecyclerView extends RecyclerView {
    private final int touchSlop;
    private boolean enableConflict = true;
    private boolean enableChildChain = true;
    private float startX;
    private float startY;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableConflict(boolean enable) {
        enableConflict = enable;
    }

    public void setEnableParentChain(boolean enable) {
        setNestedScrollingEnabled(enable);
    }

    public void setEnableChildChain(boolean enable) {
        enableChildChain = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (enableConflict) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = e.getX();
                    startY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(e.getX() - startX);
                    float dy = Math.abs(e.getY() - startY);
                    if (dx > touchSlop && dx > dy) {
                        return false;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return enableChildChain && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    /** While the child moves its content up, this list scrolls first, as far as it can. */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0 && canScrollVertically(1)) {
            int before = computeVerticalScrollOffset();
            scrollBy(0, dy);
            consumed[1] = computeVerticalScrollOffset() - before;
        }
    }
}
