/*
 * Registers a single listener on the ViewPager that passes its scroll and selection callbacks to
 * the MagicIndicator, which hands them on to its navigator.
 */
package com.evririx.jw.core.view.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes the indicator follow the pager's pages.
 */
public class ViewPagerHelper {

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        // Each call adds another listener, so binding the same pair twice delivers every event
        // twice.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
