/*
 * Builds a sideways-scrolling tab strip from a CommonNavigatorAdapter. Titles go into a horizontal
 * row and the indicator into a layer over it, both inside one HorizontalScrollView. setAdapter
 * registers an observer, so each notifyDataSetChanged rebuilds titles and indicator through init.
 * After every layout, onLayout measures each title into PositionData and hands the list to the
 * indicator. Page events forwarded from the pager then drive the selected title, the indicator's
 * movement and the strip's scroll position.
 */
package com.evririx.jw.core.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evririx.jw.core.view.indicator.base.CommonNavigatorAdapter;
import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.IPagerTitleView;
import com.evririx.jw.core.view.indicator.base.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A sideways-scrolling row of the adapter's titles with its indicator drawn over them. The current
 * title is selected, the others deselected, and the row scrolls to keep the current one in view.
 */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private final HorizontalScrollView scrollView;
    /**
     * Refilled in every onLayout; the indicator keeps this same list object, so it sees the new
     * entries without another call.
     */
    private final List<PositionData> positions = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * Index of the selected title; it is kept across rebuilds and clamped into range by init.
     */
    private int currentIndex;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Stretches the content to the visible width when the titles together are narrower than
        // the strip.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The indicator layer matches the content frame, whose width comes from the titles, so
        // title coordinates and indicator coordinates share one origin.
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        init();
    }

    private void init() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        int count = adapter.getCount();
        // Keeps the selection in range after the count shrinks: an old index of 5 with 3 titles
        // becomes 2, and with no titles it becomes 0.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Only titles that are Views can be placed in the row; any others are left out.
            if (title instanceof View) {
                titleContainer.addView((View) title,
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Selection is applied now; positions and the indicator's place are refreshed in onLayout,
        // which requestLayout brings about.
        updateSelection();
        requestLayout();
    }

    private void updateSelection() {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child was added from an IPagerTitleView, so this cast holds.
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == currentIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    /** Once the titles are placed, the indicator learns their positions and takes the current one. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            int contentWidth = title.getWidth();
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                // The text box is the narrower of the view and its measured text, so padding is
                // left out of it.
                contentWidth = Math.min(contentWidth, (int) text.getPaint().measureText(text.getText().toString()));
            }
            // Centres the text box: a title at left 200, 120 wide with 80 of text, gives
            // contentLeft 220 and contentRight 300.
            data.contentLeft = data.left + (title.getWidth() - contentWidth) / 2;
            data.contentRight = data.contentLeft + contentWidth;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // Places the indicator on the current title with no offset, so it is right after each
            // layout even before any page event.
            indicator.onPageScrolled(currentIndex, 0, 0);
        }
    }

    /**
     * Drag progress goes straight to the indicator; the selected title changes only in
     * onPageSelected.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        updateSelection();
        if (indicator != null) {
            indicator.onPageScrolled(position, 0, 0);
        }
        // Before the first layout positions is empty, so only the selection and indicator change
        // then.
        if (position < positions.size()) {
            PositionData data = positions.get(position);
            int center = (data.left + data.right) / 2;
            // Puts the title's centre in the middle of the strip: centre 500 in a 400-wide strip
            // scrolls to 300; HorizontalScrollView keeps the target within its scroll range.
            scrollView.smoothScrollTo(center - scrollView.getWidth() / 2, 0);
        }
    }
}
