/*
 * Robolectric tests that add a list fragment to a blank AppCompatActivity and let it fetch goods
 * from the StubServer, whose address goes into the shop.server system property. Each test waits
 * until the fragment's list has filled, then checks the paging or the row binding. It then clicks
 * a row and checks the Intent sent to DetailActivity. The host field, the fresh Realm file and the
 * server are set up per test, and show must run before detailOpened, which reads the host's
 * started activities.
 */
package com.evririx.jw.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evririx.app.MainApplication;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.bean.WareBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import server.StubServer;

/**
 * The type pages, guess-like and hot-goods lists in a host activity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OtherListsTest {
    /**
     * Set by show or by the coupon test; detailOpened and the footer lookup read it, so they only
     * work after one of those has run.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        // A name made unique with nanoTime gives each test its own Realm file, so nothing stored
        // by an earlier test is read back.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("lists" + System.nanoTime()).build());
        // The address must be in place before any fragment is shown; tearDown clears it, so each
        // test starts its own server.
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("shop.server");
    }

    /**
     * commitNow creates the fragment's views at once, and the idle then runs what creation posted
     * to the main looper, so the caller gets a fragment whose fields are ready.
     */
    private <T extends Fragment> T show(T fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Polls up to 200 times, about 5 s in all. Each pass sleeps 25 ms of real time so background
     * threads can answer. It then advances the main looper 25 ms so callbacks they posted can run.
     * The last check fails with "timed out" if the condition still doesn't hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * getNextStartedActivity consumes the entry, so each call checks the next activity started.
     * When none was started the Intent is null and the test fails there.
     */
    private Intent detailOpened() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The detail gets the goods as JSON in the "data" extra; the sid parsed from it identifies the
     * goods.
     */
    private static String sidOf(Intent detail) {
        return JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid();
    }

    /**
     * Finds a pager page by its tag "android:switcher:<pager id>:<index>", for example
     * "android:switcher:42:3" for page 3 of a pager with id 42. The result is null if that page
     * has not been created.
     */
    private static TypeSubFragment page(TypeFragment type, int index) {
        for (Fragment f : type.getChildFragmentManager().getFragments()) {
            if ("android:switcher:".concat(type.mViewPager.getId() + ":" + index).equals(f.getTag())) {
                return (TypeSubFragment) f;
            }
        }
        return null;
    }

    @Test
    public void typePagesListGoodsPerTypeAndSwitchViaThePanel() throws Exception {
        TypeFragment type = show(new TypeFragment());
        assertEquals(10, type.mViewPager.getAdapter().getCount());
        TypeSubFragment first = page(type, 0);
        // Page 0 loads its goods asynchronously, so its items stay empty until the server answers.
        waitFor(() -> first.items != null && first.items.size() > 0);
        first.onItemClick(first.adapter, first.mRecycler, 0);
        assertEquals(first.items.get(0).getItemId(), sidOf(detailOpened()));

        type.mSubBtn.performClick();
        assertEquals(View.VISIBLE, type.mSubLayout.getVisibility());
        assertTrue(TypeCategory.WOMENS_WEAR.isSelected());
        BaseQuickAdapter<?, ?> tiles = (BaseQuickAdapter<?, ?>) type.mSubRecycler.getAdapter();
        // Calls the tile adapter's click listener directly at position 3, which selects
        // BEAUTY_CARE. The panel stays open until mSubSelBtn hides it and moves the pager to page
        // 3.
        tiles.getOnItemClickListener().onItemClick(tiles, type.mSubRecycler, 3);
        assertTrue(TypeCategory.BEAUTY_CARE.isSelected());
        // Runs the work the selection posted before the confirm tap.
        shadowOf(Looper.getMainLooper()).idle();
        type.mSubSelBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, type.mSubLayout.getVisibility());
        assertEquals(3, type.mViewPager.getCurrentItem());

        TypeSubFragment beauty = page(type, 3);
        assertNotNull(beauty);
        // Page 3 makes its own request, so it needs its own wait.
        waitFor(() -> beauty.items != null && beauty.items.size() > 0);
        assertEquals(TypeCategory.BEAUTY_CARE.getMid(), beauty.getArguments().getString("mid"));
        // The two pages' first goods must differ, so page 3 did not just show page 0's data.
        assertTrue(!first.items.get(0).getItemId().equals(beauty.items.get(0).getItemId()));
    }

    @Test
    public void typeRowShowsTheCouponOfTheGoodsItNowHolds() {
        List<TbMaterielBean> goods = new ArrayList<>();
        // Coupon 0 should hide the coupon layout and coupon 5 should show it.
        for (float coupon : new float[]{0, 5}) {
            TbMaterielBean bean = new TbMaterielBean();
            bean.setTitle("goods");
            bean.setZkFinalPrice("20");
            bean.setCouponAmount(coupon);
            goods.add(bean);
        }
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TypeAdapter adapter = new TypeAdapter(R.layout.page_type_item, goods);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        BaseVH row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.getView(R.id.type_cop_layout).getVisibility());
        // The same holder is bound again, so the layout must be shown again rather than keep the
        // GONE set for row 0.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.type_cop_layout).getVisibility());
    }

    @Test
    public void guessLikeListsGoodsPagesOnAndOpensTheDetail() throws Exception {
        GuessFragment guess = show(new GuessFragment());
        waitFor(() -> guess.guessList.size() > 0);
        // The size after the first page is the baseline that the load-more must leave unchanged.
        int first = guess.guessList.size();

        // the stand-in has fewer goods than a page: pulling up asks page 2, adds nothing and says so
        guess.mSmartRefresh.autoLoadMore();
        // When the footer title reads srl_footer_nothing, the load-more has finished and reported
        // no more data.
        TextView footer = guess.mSmartRefresh.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE);
        waitFor(() -> host.getString(R.string.srl_footer_nothing).contentEquals(footer.getText()));
        assertEquals(first, guess.guessList.size());
        // The adapter must hold the same count as the list, so it was not given duplicates.
        assertEquals(first, guess.adapter.getData().size());

        guess.onItemClick(guess.adapter, guess.mRecycler, 1);
        Intent detail = detailOpened();
        assertEquals(guess.guessList.get(1).getTao_id(), sidOf(detail));
        // The detail is opened with request code 2019 in the "reqcode" extra.
        assertEquals(2019, detail.getIntExtra("reqcode", 0));
    }

    @Test
    public void hotGoodsListGoodsAndOpenTheDetail() throws Exception {
        GoodsPushMsgFragment hot = show(new GoodsPushMsgFragment());
        assertEquals("爆款推荐", hot.mTitle.getText().toString());
        waitFor(() -> hot.messages.size() > 0);
        hot.onItemClick(hot.adapter, hot.mRecyclerView, 0);
        Intent detail = detailOpened();
        // The id goes in the "sid" extra and fcode as a float. A missing extra reads as -1, and
        // the 0.001 tolerance absorbs float rounding.
        assertEquals(hot.messages.get(0).getNumIid(), detail.getStringExtra("sid"));
        assertEquals(hot.messages.get(0).getFcode(), detail.getFloatExtra("fcode", -1), 0.001);
    }
}
