/*
 * Checks BaseLazyLoadFragment's lazy loading with a subclass that counts onLazyLoad calls: adding
 * it while hidden must not load, the first switch to visible loads once, and hiding then showing
 * again loads no second time.
 */
package com.evririx.jw.core.base;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.evririx.jw.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLazyLoadFragmentTest {

    public static class CountingFragment extends BaseLazyLoadFragment {
        int loads;

        @Override
        protected int getLayoutId() {
            return R.layout.layout_empty_view;
        }

        @Override
        protected void onLazyLoad() {
            // super runs first, so any base work is done before the count goes up.
            super.onLazyLoad();
            loads++;
        }
    }

    @Test
    public void loadsOnceWhenFirstShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // Set to false before the add, so adding the fragment does not count as showing it.
        fragment.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(0, fragment.loads);

        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);
    }
}
