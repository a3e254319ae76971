/*
 * Builds the video list, video detail and banner list activities in Robolectric against StubServer
 * and checks which activity each tapped row starts and what it carries. The server's address is
 * published through "shop.server" for each test, then cleared and the server stopped afterwards.
 * The lists fill asynchronously, so each test polls with waitFor from HomePageTest before tapping.
 */
package com.evririx.jw.cmp;

import static com.evririx.jw.main.HomePageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.bean.convert.ConvertBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

/**
 * The screens that only the home page opens: the video list and video, the banner section list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeListScreensTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    @Test
    public void videoListOpensTheVideoOfTheTappedGoods() throws Exception {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // goodsList stays null until the server's answer has been handled.
        waitFor(() -> list.goodsList != null);
        list.onItemClick(list.adapter, list.mRecyclerView, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());

        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The video detail takes its title from the tapped goods' itemtitle, passed through the
        // intent.
        assertEquals(list.goodsList.get(0).getItemtitle(), detail.mTitle.getText().toString());
        // a converted link without a short form opens the long one
        ConvertBean converted = new ConvertBean();
        converted.setCoupon_click_url("https://uland.taobao.com/coupon/6001");
        // The callback is invoked directly with a ConvertBean holding only coupon_click_url, so
        // the started intent's data must be that same URL.
        new VideoConvertCallback(detail).onSuccess(converted);
        assertEquals("https://uland.taobao.com/coupon/6001", shadowOf(detail).getNextStartedActivity().getDataString());
        // The looper is idled so the click's work has run before isFinishing is checked.
        detail.mBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bannerListShowsTheSectionsGoods() throws Exception {
        // Section 1 is requested with a title extra; the first ware listed must reach
        // DetailActivity as JSON in "data" with the same sid.
        Intent start = new Intent().putExtra("section", 1).putExtra("title", "女装上新");
        BannerListActivity activity = Robolectric.buildActivity(BannerListActivity.class, start).setup().get();
        waitFor(() -> !activity.wares.isEmpty());
        activity.onItemClick(activity.adapter, activity.mRecyclerView, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.wares.get(0).getSid(), JSON.parseObject(intent.getStringExtra("data"), WareBean.class).getSid());
    }
}
