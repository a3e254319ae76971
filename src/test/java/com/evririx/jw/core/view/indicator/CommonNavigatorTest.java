/*
 * Wires a three-page ViewPager to a MagicIndicator whose CommonNavigator builds three titles, grey
 * when normal and red when selected, each switching the pager when tapped. After a real layout
 * pass the first title must be red. Tapping the third title must move the pager to page 2, turn
 * that title red and turn the first back to grey. The click handler only changes the pager page,
 * so the colour change shows that selection follows the pager through ViewPagerHelper.
 */
package com.evririx.jw.core.view.indicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evririx.jw.core.view.indicator.base.CommonNavigatorAdapter;
import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.IPagerTitleView;
import com.evririx.jw.core.view.indicator.indicator.LinePagerIndicator;
import com.evririx.jw.core.view.indicator.view.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonNavigatorTest {

    @Test
    public void tappedTitleSwitchesThePagerAndBecomesTheSelectedTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter: each page is a bare View added to the container and returned as its
        // own key, so isViewFromObject is a plain identity check.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Filled as the navigator asks for title views; the test reads entries by index and so
        // relies on the calls coming in index order.
        List<SimplePagerTitleView> titles = new ArrayList<>();
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.RED);
                title.setText("tab" + index);
                // The click only sets the pager page; any colour change after a tap has to come
                // back through the pager binding.
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                titles.add(title);
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        indicator.setNavigator(navigator);
        // Connects the pager's page changes to the indicator, so the navigator learns the selected
        // page from the pager.
        ViewPagerHelper.bind(indicator, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fixed sizes give the indicator and the pager a non-zero width and height when the
        // activity lays them out.
        root.addView(indicator, new LinearLayout.LayoutParams(600, 100));
        root.addView(pager, new LinearLayout.LayoutParams(600, 400));
        activity.setContentView(root);
        // Draining the main looper runs the posted layout and page-selection work before any
        // colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, titles.get(0).getCurrentTextColor());

        titles.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.RED, titles.get(2).getCurrentTextColor());
        assertEquals(Color.GRAY, titles.get(0).getCurrentTextColor());
    }
}
