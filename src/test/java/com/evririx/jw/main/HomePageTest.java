/*
 * Runs the home screen in Robolectric against a stub server. The main fragment is added to a bare
 * activity, and the test waits for its tab titles. The first tab's template page is then driven
 * through its engine, adapter and listener classes. Tests check the search entry, the cell types
 * and rank list built from the template, paging by pull and load-more, fallback between holiday,
 * remote and bundled templates, which screen each tapped cell opens with which extras, and that
 * the category tab lists only goods of its own category.
 */
package com.evririx.jw.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evririx.jw.main.view.CellViewsTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.cmp.BannerListActivity;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.cmp.DtkRankListActivity;
import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.cmp.VideoDetailActivity;
import com.evririx.jw.cmp.VideoListActivity;
import com.evririx.jw.core.bean.WareBean;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomePageTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started and its returned value is published as the shop.server property
        // before the activity exists; tearDown clears both, so each test gets its own server.
        System.setProperty("shop.server", StubServer.start(0));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    /**
     * Polls up to 400 times, sleeping 25 ms and then running queued main-looper work, so responses
     * posted to the main thread are delivered; a wait is capped at about 10 seconds. The condition
     * is checked once more after the loop, and the test fails with "timed out" if it still does
     * not hold.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private MainFragment showHome() throws InterruptedException {
        MainFragment main = new MainFragment();
        // commitNow attaches the fragment at once, so its view exists before polling starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        // Waiting for a second title ensures the category tabs have been added, not just the first
        // tab.
        waitFor(() -> main.titles.size() > 1);
        return main;
    }

    private HomeTJFragment tjPage(MainFragment main) throws InterruptedException {
        // Tab 0 is the template page; it counts as ready once rankList is set and the engine's
        // adapter holds at least one item.
        HomeTJFragment home = (HomeTJFragment) main.pagerAdapter.getItem(0);
        waitFor(() -> home.rankList != null && home.engine.getGroupBasicAdapter().getItemCount() > 0);
        return home;
    }

    private Card rankCard(HomeTJFragment home) {
        List<Card> cards = home.engine.getGroupBasicAdapter().getGroups();
        return cards.get(cards.size() - 1);
    }

    @Test
    public void homeShowsSearchTabsAndTemplatePage() throws Exception {
        MainFragment main = showHome();
        assertEquals("精选", main.titles.get(0));
        assertEquals("女装", main.titles.get(1));
        assertTrue(texts(main.getView()).contains("分类"));

        main.mSearchBar.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        HomeTJFragment home = tjPage(main);
        List<String> types = new ArrayList<>();
        for (BaseCell cell : home.engine.getGroupBasicAdapter().getComponents()) {
            types.add(cell.stringType);
        }
        assertTrue(types.contains("SingleBannerView"));
        assertTrue(types.contains("RobGoodsItemView"));
        assertTrue(types.contains("VideoListView"));
        // Page one of the rank list gives 20 cells, and the first cell carries the title of the
        // first rankList item.
        assertEquals(20, rankCard(home).getCells().size());
        assertEquals(home.rankList.get(0).getItemtitle(), rankCard(home).getCells().get(0).optStringParam("itemtitle"));
        assertTrue(texts(home.getView()).contains("9块9"));
    }

    @Test
    public void pullReloadsPageOneAndLoadMoreAddsPageTwo() throws Exception {
        HomeTJFragment home = tjPage(showHome());
        // After page one, pageIndex is 2; load-more is expected to raise it to 3 and grow both the
        // rank cells and rankList from 20 to 27.
        new LoadMoreListener(home).onLoadMore(home.refreshLayout);
        waitFor(() -> home.pageIndex == 3);
        assertEquals(27, rankCard(home).getCells().size());
        assertEquals(27, home.rankList.size());

        // A refresh sets pageIndex back to 2 with 20 items, so it replaces the list instead of
        // appending to it.
        new RefreshListener(home).onRefresh(home.refreshLayout);
        waitFor(() -> home.pageIndex == 2);
        assertEquals(20, rankCard(home).getCells().size());
        assertEquals(20, home.rankList.size());
    }

    @Test
    public void unusableTemplateAnswersFallBackToAnotherTemplate() throws Exception {
        HomeTJFragment home = tjPage(showHome());
        // a holiday template that is not JSON falls back to the network template
        new HolidayTemplateCallback(home).onResponse("{\"code\":1,\"data\":\"not json\"}", 0);
        // The holiday fallback resets pageIndex to 1 straight away; the wait then sees it reach 2
        // once page one has loaded again.
        assertEquals(1, home.pageIndex);
        waitFor(() -> home.pageIndex == 2);

        // an empty network template falls back to the bundled one
        home.localTemplate = null;
        new RemoteTemplateCallback(home).onResponse("", 0);
        assertEquals(new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/local_tj.json")), "UTF-8"))
                .getString("templateName"), home.localTemplate.getString("templateName"));
        waitFor(() -> home.pageIndex == 2);
    }

    @Test
    public void tapsOnTheTemplateOpenTheirScreens() throws Exception {
        HomeTJFragment home = tjPage(showHome());
        RecyclerView recycler = home.getRecyclerView();
        // The tall fixed layout creates view holders for the rows, so
        // findViewHolderForAdapterPosition can return the 9块9 cell's view.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        List<BaseCell> cells = home.engine.getGroupBasicAdapter().getComponents();

        // a tap on a cell view goes through the cell and the click support
        int nine = -1;
        // Keeps the last cell whose title matches; if none matches, nine stays -1.
        for (int i = 0; i < cells.size(); i++) {
            if ("9块9".equals(cells.get(i).optStringParam("title"))) {
                nine = i;
            }
        }
        recycler.findViewHolderForAdapterPosition(nine).itemView.performClick();
        assertEquals(NineActivity.class.getName(), next().getComponent().getClassName());

        // Each cell's click goes straight to onItemClick, and the next started intent is popped
        // every time, even for cells that no branch checks, so one cell's intent never reaches the
        // next cell's assertions.
        for (BaseCell cell : cells) {
            home.onItemClick(null, cell, 0);
            Intent intent = next();
            // Explicit intents are identified by class name and implicit ones by action; null
            // means no screen was started.
            String target = intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
            if ("GoodsItemViewSecondStyle".equals(cell.stringType)) {
                assertEquals(DetailActivity.class.getName(), target);
                assertEquals(home.rankList.get(cell.pos).getItemid(), intent.getStringExtra("sid"));
                // fcode is sent multiplied by 100, so an fcode of 0.3 is expected as 30.
                assertEquals(home.rankList.get(cell.pos).getFcode() * 100, intent.getFloatExtra("fcode", 0), 0.01);
                // shop_type is 1 for shop type "B" and 0 for anything else.
                assertEquals("B".equals(home.rankList.get(cell.pos).getShoptype()) ? 1 : 0, intent.getIntExtra("shop_type", -1));
            } else if ("RobGoodsItemView".equals(cell.stringType)) {
                assertEquals(DetailActivity.class.getName(), target);
                assertEquals(cell.optStringParam("goodsId"), intent.getStringExtra("sid"));
            } else if ("VideoListView".equals(cell.stringType)) {
                assertEquals(VideoDetailActivity.class.getName(), target);
                assertEquals(home.goodsList.get(cell.pos).getItemid(), JSON.parseObject(intent.getStringExtra("data")).getString("itemid"));
            } else if (cell.hasParam("materialId")) {
                assertEquals(MaterialActivity.class.getName(), target);
                assertEquals(cell.optStringParam("materialId"), intent.getStringExtra("mid"));
            } else if (cell.hasParam("activityType")) {
                // Indexed by activityType: 0 must open H5Activity with the cell's link, 5 must
                // start nothing, and 6 must open DtkRankListActivity.
                String[] screens = {H5Activity.class.getName(), NineActivity.class.getName(), MiaoshaActivity.class.getName(),
                        VideoListActivity.class.getName(), BabyActivity.class.getName(), null, DtkRankListActivity.class.getName()};
                assertEquals(screens[cell.optIntParam("activityType")], target);
                if (cell.optIntParam("activityType") == 0) {
                    assertEquals(cell.optStringParam("link"), intent.getStringExtra("link"));
                }
            } else if (cell.hasParam("btype") && cell.optIntParam("btype") == 2) {
                assertEquals(BannerListActivity.class.getName(), target);
                // For btype 2 the links string holds a section number, so "3" must arrive as
                // section 3.
                assertEquals(Integer.parseInt(cell.optStringParam("links")), intent.getIntExtra("section", -1));
            } else if (cell.hasParam("btype") && cell.optIntParam("btype") == 1) {
                assertEquals(DetailActivity.class.getName(), target);
                // For btype 1 the cell's shops JSON is passed on as data; only the sid is
                // compared.
                assertEquals(JSON.parseObject(cell.optStringParam("shops"), WareBean.class).getSid(),
                        JSON.parseObject(intent.getStringExtra("data"), WareBean.class).getSid());
            } else if (cell.hasParam("btype") && cell.optIntParam("btype") == 0) {
                assertEquals(Intent.ACTION_VIEW, target);
                assertEquals(cell.optStringParam("links"), intent.getDataString());
            }
        }
    }

    @Test
    public void categoryTabShowsThatCategorysGoods() throws Exception {
        MainFragment main = showHome();
        // Switching to tab 1 makes the pager create that sub fragment, whose items are then
        // awaited.
        main.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        SubFragment sub = (SubFragment) main.pagerAdapter.getItem(1);
        waitFor(() -> sub.items != null && sub.items.size() > 0);
        // The expected goods are those in the stub data file with cid "1", the category shown on
        // tab 1.
        JSONArray goods = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")).getJSONArray("goods");
        List<String> womens = new ArrayList<>();
        for (int i = 0; i < goods.length(); i++) {
            if ("1".equals(goods.getJSONObject(i).getString("cid"))) {
                womens.add(goods.getJSONObject(i).getString("id"));
            }
        }
        for (int i = 0; i < sub.items.size(); i++) {
            assertTrue(womens.contains(sub.items.get(i).getItemid()));
        }
        sub.onItemClick(sub.adapter, sub.mRecycler, 0);
        Intent intent = next();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sub.items.get(0).getItemid(), intent.getStringExtra("sid"));
    }

    /**
     * Returns the next recorded started intent, or null if none is left.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
