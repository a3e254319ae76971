package com.evririx.jw.core.view.indicator.base;

/**
 * A tab title; the navigator tells it when its page becomes or stops being the current one.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
