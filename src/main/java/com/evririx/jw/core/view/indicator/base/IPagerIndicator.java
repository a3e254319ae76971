package com.evririx.jw.core.view.indicator.base;

import java.util.List;

/**
 * The mark under the current tab; it follows the pager's scrolling between the titles' positions.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<PositionData> dataList);
}
