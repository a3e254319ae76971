/*
 * Drives the history and collect screens in Robolectric against goods rows stored through WareDao,
 * checking their order, the detail intent a tapped row starts, clearing, and the share dialog of a
 * collected row. Each test gets a freshly named Realm and a StubServer whose address is published
 * through the "shop.server" system property, which tearDown clears before stopping the server.
 * Rows are written first and the main looper is idled so the writes settle. Only then is an
 * activity built and idled again, so its list reflects the stored state.
 */
package com.evririx.jw.cmp;

import static com.evririx.jw.cmp.MessageActivityTest.freshRealm;
import static com.evririx.jw.cmp.MessageActivityTest.idle;
import static com.evririx.jw.cmp.MessageActivityTest.tap;
import static com.evririx.jw.cmp.MessageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dao.MessageDao;
import com.evririx.jw.core.dao.WareDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The collected and browsed goods: newest first, opened, cleared; a collected item shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CollectActivityTest {

    @Before
    public void setUp() throws Exception {
        // freshRealm has to run before any DAO call so the rows land in a store no earlier test
        // has written to.
        freshRealm();
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    /**
     * Every stored row is marked browsed, so it shows in history whatever collected says; sname is
     * "goods " plus the sid, which the later title and shared-text assertions rely on.
     */
    private static void store(String sid, String dtime, boolean collected) {
        WareBean ware = new WareBean();
        ware.setSid(sid);
        ware.setSname("goods " + sid);
        ware.setDtime(dtime);
        ware.setCollected(collected);
        ware.setBrowsed(true);
        new WareDao().insert(ware);
    }

    private static String clipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This expects a clip to have been set; with none, getPrimaryClip returns null and the
        // chain throws, which fails the test.
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void historyAndCollectListsOpenAndClear() {
        store("6001", "2024-05-01 10:00:00", true);
        store("6006", "2024-05-03 10:00:00", false);
        store("6011", "2024-05-02 10:00:00", true);
        idle();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idle();
        assertEquals("浏览记录", history.mTitle.getText().toString());
        assertEquals(3, history.wares.size());
        // Goods 6006 has the latest dtime of the three, so it is expected at position 0 of the
        // newest-first list, and the JSON in the "data" extra must carry that sid.
        tap(history.mRecyclerView, 0, 0);
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals("6006", JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid());
        history.mClear.performClick();
        idle();
        assertEquals(0, history.wares.size());

        // After history is cleared, the collect list is still expected to hold the two collected
        // rows; 6011 has the later dtime, so it comes first.
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        idle();
        assertEquals("6011", collect.wares.get(0).getSid());
        assertEquals(2, collect.wares.size());
        collect.mClear.performClick();
        idle();
        assertEquals(0, collect.wares.size());
    }

    @Test
    public void rowsFollowANewlyCollectedGoods() {
        // the main screen's unread messages: an empty result registered before the list's own
        new MessageDao().addChangeListener(results -> { });
        store("6001", "2024-05-01 10:00:00", true);
        idle();
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        idle();
        // This row is stored after the activity is up, so the list can only show it through a
        // change notification; being the newest, it must move to position 0.
        store("6006", "2024-05-03 10:00:00", true);
        idle();
        tap(collect.mRecyclerView, 0, 0);
        // The view holder exists only because tap laid the list out just before.
        TextView title = collect.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collect_item_title);
        assertEquals("goods 6006", title.getText().toString());
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals("6006", JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid());
    }

    @Test
    public void collectedItemSharedWithItsConvertedLinks() throws Exception {
        store("6001", "2024-05-01 10:00:00", true);
        idle();
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        idle();
        tap(collect.mRecyclerView, 0, R.id.collect_item_share);
        // The share tap converts the link asynchronously and the token appears on the WareBean the
        // list holds, so the test polls that bean and keeps its token for the clipboard checks.
        waitFor(() -> collect.wares.get(0).getCrtoken() != null);
        String token = collect.wares.get(0).getCrtoken();

        // The dialog's token button is expected to put exactly the converted token on the
        // clipboard.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.d_tb_token).performClick();
        assertEquals(token, clipboard(collect));

        // A second share tap opens a new dialog; its d_tb_wechat button starts ShareBaobeiActivity
        // with channel 0, which is then built from that same intent so the share text can be
        // checked.
        tap(collect.mRecyclerView, 0, R.id.collect_item_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.d_tb_wechat).performClick();
        Intent intent = shadowOf(collect).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("channel", -1));
        ShareBaobeiActivity share = Robolectric.buildActivity(ShareBaobeiActivity.class, intent).setup().get();
        share.mCopy.performClick();
        // The copied share text starts with the goods name ("goods " plus the sid from store) and
        // carries the token read earlier.
        assertTrue(clipboard(share).startsWith("goods 6001"));
        assertTrue(clipboard(share).contains(token));
    }
}
