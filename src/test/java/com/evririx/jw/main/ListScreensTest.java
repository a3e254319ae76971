/*
 * Builds each list activity against the stub server, uses HomePageTest.waitFor until its page
 * fragment or list fills, then taps an item and checks that a DetailActivity intent carries that
 * item's id. Shared helpers find the first child fragment of a tabbed page and pop and check the
 * detail intent. Other tests check tab counts, paging, the URL MiaoshaActivity loads, the back
 * button, and that a recreated screen holds one page fragment.
 */
package com.evririx.jw.main;

import static com.evririx.jw.main.HomePageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.UrlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server through the shop.server property, and tearDown removes
        // both.
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    /**
     * Waits until the tabbed parent has created at least one child page, then casts the first one
     * to the expected type; a different type fails with ClassCastException.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) throws InterruptedException {
        waitFor(() -> !parent.getChildFragmentManager().getFragments().isEmpty());
        return type.cast(parent.getChildFragmentManager().getFragments().get(0));
    }

    /**
     * Pops the next started intent and requires it to target DetailActivity; if nothing was
     * started, the call on the null intent fails the test.
     */
    static Intent detailOpened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The detail intent carries the ware as JSON in its data extra; only the sid is read back.
     */
    static String sidOf(Intent detail) {
        return JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid();
    }

    @Test
    public void nineListsGoodsAndOpensTheDetail() throws Exception {
        NineActivity activity = Robolectric.buildActivity(NineActivity.class).setup().get();
        NineFragment nine = (NineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nine_layout);
        assertEquals(15, nine.mViewPager.getAdapter().getCount());
        NineSubFragment sub = child(nine, NineSubFragment.class);
        // Waits only for the list to exist, then asserts separately that it is not empty, so an
        // empty answer fails the assertion instead of timing out.
        waitFor(() -> sub.items != null);
        assertTrue(sub.items.size() > 0);
        sub.onItemClick(sub.adapter, sub.mRecyclerView, 0);
        assertEquals(sub.items.get(0).getTao_id(), sidOf(detailOpened(activity)));
    }

    @Test
    public void materialShowsItsGoodsPageByPage() throws Exception {
        Intent start = new Intent().putExtra("mid", "3756").putExtra("title", "好券直播");
        // visible() attaches the window so the recycler lays out rows, which the later child count
        // check needs.
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class, start).setup().visible().get();
        waitFor(() -> activity.items.size() > 0);
        assertEquals("好券直播", activity.mTitle.getText().toString());
        int first = activity.items.size();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mRecyclerView.getChildCount() > 1);

        activity.onLoadMore(activity.mRefreshLayout);
        // Reaching page 3 means the second page was requested; the item count is expected to stay
        // at the first page's count in both items and the adapter.
        waitFor(() -> activity.page == 3);
        assertEquals(first, activity.items.size());
        assertEquals(first, activity.adapter.getData().size());

        activity.onItemClick(activity.adapter, activity.mRecyclerView, 1);
        assertEquals(activity.items.get(1).getItemId(), sidOf(detailOpened(activity)));
    }

    @Test
    public void miaoshaLoadsItsPageAndOpensTheDetailWithTheCouponAsFloat() {
        MiaoshaActivity activity = Robolectric.buildActivity(MiaoshaActivity.class).setup().get();
        // The web view is expected to have loaded the URL that UrlBuilder builds for this screen.
        assertEquals(UrlBuilder.getMiaoshaUrl(), shadowOf(activity.webview).getLastLoadedUrl());
        activity.openGoodsDetail("6001", 30, 1);
        Intent intent = detailOpened(activity);
        assertEquals("6001", intent.getStringExtra("sid"));
        // Unlike the home rank list, this screen passes the coupon value through unchanged: 30
        // arrives as 30f, not multiplied by 100.
        assertEquals(30f, intent.getFloatExtra("fcode", 0), 0.001);
        assertEquals(1, intent.getIntExtra("shop_type", -1));
    }

    @Test
    public void rankListHasSevenTabsListingGoods() throws Exception {
        RankListActivity activity = Robolectric.buildActivity(RankListActivity.class).setup().get();
        RankListFragment rank = (RankListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rl_layout);
        assertEquals(7, rank.mViewPager.getAdapter().getCount());
        RankListSubFragment sub = child(rank, RankListSubFragment.class);
        waitFor(() -> sub.wares.size() > 0);
        sub.onItemClick(sub.adapter, sub.mRecyclerView, 0);
        assertEquals(sub.wares.get(0).getSid(), sidOf(detailOpened(activity)));

        // Back is expected to finish the host activity once queued work has run.
        rank.backBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreensShowOnePage() {
        Class<?>[] screens = {NineActivity.class, RankListActivity.class, BabyActivity.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends FragmentActivity> c =
                    Robolectric.buildActivity(screen.asSubclass(FragmentActivity.class)).setup().recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // a page is a fragment in a container, which others, such as the image loader's, are not
            assertEquals(screen.getName(), 1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() != 0).count());
        }
    }

    @Test
    public void babyShowsTheMotherAndBabyMaterial() throws Exception {
        BabyActivity activity = Robolectric.buildActivity(BabyActivity.class).setup().get();
        MaterialFragment material = (MaterialFragment) activity.getSupportFragmentManager().findFragmentById(R.id.baby_layout);
        waitFor(() -> material.materials.size() > 0);
        material.onItemClick(material.adapter, material.mRecyclerView, 0);
        assertEquals(material.materials.get(0).getItemId(), sidOf(detailOpened(activity)));
    }
}
