/*
 * Drives the hot-sale rank list, the lucky rotary with its records, and the kefu screen reached
 * from a cash prize, each with a fresh Realm and StubServer's address in "shop.server". Tests
 * first store what the screen reads (a user, a prize, a setting flag, an installed package), then
 * build the activity and poll with waitFor for the server's answer. Activities the screen starts
 * are checked through the shadow's recorded intents and, where the flow continues, built from
 * those intents.
 */
package com.evririx.jw.cmp;

import static com.evririx.jw.cmp.MessageActivityTest.freshRealm;
import static com.evririx.jw.cmp.MessageActivityTest.idle;
import static com.evririx.jw.cmp.MessageActivityTest.tap;
import static com.evririx.jw.cmp.MessageActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.evririx.app.MainApplication;
import com.evririx.jw.core.adv.tencent.NVideoActivity;
import com.evririx.jw.core.bean.rotary.CopPrize;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.CopPrizeDao;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import server.StubServer;

/**
 * The screens that ask the stand-in server: today's hot sale and the lucky rotary with its
 * records and the cash prize screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ServerScreensTest {

    @Before
    public void setUp() throws Exception {
        freshRealm();
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    @Test
    public void hotSaleOpensTheTappedGoods() throws Exception {
        DtkRankListActivity activity = Robolectric.buildActivity(DtkRankListActivity.class).setup().get();
        waitFor(() -> !activity.dataList.isEmpty());
        assertEquals("今日热销", activity.mTitle.getText().toString());
        // The adapter has header rows, so the first data row sits at getHeaderLayoutCount().
        // Tapping it is expected to start DetailActivity for result with request code 2019 and the
        // first item's id as sid.
        tap(activity.searchRecyclerView, activity.adapter.getHeaderLayoutCount(), 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2019, started.requestCode);
        assertEquals(activity.dataList.get(0).getItemId(), started.intent.getStringExtra("sid"));
    }

    @Test
    public void goodsDialogBuysThroughTheConvertedCouponLink() throws Exception {
        // With setting flag 1 and the app's package installed, a row tap is expected to show
        // wareDialog, whose button opens the converted link in that package.
        AppUtils.setSettingFlag(ApplicationProvider.getApplicationContext(), 1);
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(taobao);
        DtkRankListActivity activity = Robolectric.buildActivity(DtkRankListActivity.class).setup().get();
        waitFor(() -> !activity.dataList.isEmpty());
        tap(activity.searchRecyclerView, activity.adapter.getHeaderLayoutCount(), 0);
        activity.wareDialog.findViewById(com.evririx.jw.core.R.id.d_ware_btn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taobao.taobao", opened.getPackage());
        // The expected data is the converted short link built from the first item's id.
        assertEquals("https://s.click.taobao.com/t" + activity.dataList.get(0).getItemId(), opened.getDataString());
    }

    @Test
    public void spinKeepsThePrizeAndRecordsOpenIt() throws Exception {
        // The user is stored so the rotary can load spin times for it, and its phone is later
        // passed on to the records screen.
        UserBean user = new UserBean();
        user.setPid("10001");
        user.setPhone("13800138000");
        user.setUtoken("token");
        new UserDao().insertAsync(user, null);
        idle();
        LuckyRotaryActivity rotary = Robolectric.buildActivity(LuckyRotaryActivity.class).setup().get();
        // times comes from the server; one spin is expected to lower it by exactly one.
        waitFor(() -> rotary.times > 0);
        int times = rotary.times;
        rotary.mBtn.performClick();
        waitFor(() -> rotary.times == times - 1);
        // idleFor advances the main looper's clock by 5 s so delayed work posted during the spin
        // runs before the message text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(rotary.msgView.getText().toString().startsWith("恭喜获得5元优惠券"));

        rotary.mRecord.performClick();
        Intent intent = shadowOf(rotary).getNextStartedActivity();
        assertEquals("13800138000", intent.getStringExtra("phone"));
        LuckyRotaryRecordActivity records = Robolectric.buildActivity(LuckyRotaryRecordActivity.class, intent).setup().get();
        idle();
        // The prize just won is expected first in the records, and its button opens that prize's
        // link.
        assertEquals("5元优惠券", records.prizes.get(0).getSname());
        tap(records.mRecyclerView, 0, R.id.prize_item_btn);
        assertEquals("https://h5.shopapp.example/coupon/5", shadowOf(records).getNextStartedActivity().getDataString());
    }

    @Test
    public void cashPrizeWaitsForTheRewardVideo() {
        // A stored cash prize for the same phone makes the records row's button open
        // LuckyRotaryKefuActivity instead of a link.
        CopPrize prize = new CopPrize();
        prize.setDtime("2024-05-01 10:00:00");
        prize.setPhone("13800138000");
        prize.setSname("现金红包");
        new CopPrizeDao().insert(prize);
        idle();
        Intent start = new Intent().putExtra("phone", "13800138000");
        LuckyRotaryRecordActivity records = Robolectric.buildActivity(LuckyRotaryRecordActivity.class, start).setup().get();
        idle();
        tap(records.mRecyclerView, 0, R.id.prize_item_btn);
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(LuckyRotaryKefuActivity.class.getName(), intent.getComponent().getClassName());

        LuckyRotaryKefuActivity kefu = Robolectric.buildActivity(LuckyRotaryKefuActivity.class, intent).setup().get();
        // The copy button is expected to start NVideoActivity for result with request code 4001
        // instead of copying at once.
        kefu.copyBtn.performClick();
        ShadowActivity.IntentForResult video = shadowOf(kefu).getNextStartedActivityForResult();
        assertEquals(4001, video.requestCode);
        // The ad stand-in loads no video: the video screen answers as for a failed video.
        NVideoActivity player = Robolectric.buildActivity(NVideoActivity.class, video.intent).setup().get();
        idle();
        assertEquals(4002, shadowOf(player).getResultCode());
        // The player's result, code 4002 with its intent, is handed back to kefu through
        // receiveResult; for that result kefu finishes and nothing is copied to the clipboard.
        shadowOf(kefu).receiveResult(video.intent, 4002, shadowOf(player).getResultIntent());
        assertTrue(kefu.isFinishing());
        ClipboardManager clipboard = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNull(clipboard.getPrimaryClip());
    }
}
