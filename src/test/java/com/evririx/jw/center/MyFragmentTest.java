/*
 * Robolectric tests that host a MyFragment in a bare AppCompatActivity and check login, user info,
 * service tiles, the free-get web page and the unread-message dot against a StubServer on a free
 * port. Each test gets a fresh Realm database named with System.nanoTime, so users and messages
 * from other tests are not seen. Sign-in reuses AccountScreensTest.signIn, which stores the user,
 * and the tests feed activity results back by hand with receiveResult, as the system would.
 */
package com.evririx.jw.center;

import static com.evririx.jw.cmp.AccountScreensTest.await;
import static com.evririx.jw.cmp.AccountScreensTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evririx.app.MainApplication;
import com.evririx.jw.cmp.CollectActivity;
import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.cmp.HistoryActivity;
import com.evririx.jw.cmp.InfoActivity;
import com.evririx.jw.cmp.LoginActivity;
import com.evririx.jw.cmp.MessageActivity;
import com.evririx.jw.cmp.SchoolActivity;
import com.evririx.jw.cmp.SettingActivity;
import com.evririx.jw.cmp.ShareActivity;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.dao.MessageDao;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.UrlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import server.StubServer;

/**
 * The mine page (我的) in a host activity, against the stand-in server (13800138000 gets the SMS
 * code 246810 and has 320 points).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MyFragmentTest {
    private AppCompatActivity host;
    private MyFragment mine;

    @Before
    public void setUp() throws Exception {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("mine" + System.nanoTime()).build());
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("shop.server");
    }

    /**
     * commitNow attaches the fragment at once; idling the main looper then runs the work it posted
     * while starting.
     */
    private void showMine() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mine = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * mServRecycler's adapter holds the service tiles in display order.
     */
    private BaseQuickAdapter<?, ?> tiles() {
        return (BaseQuickAdapter<?, ?>) mine.mServRecycler.getAdapter();
    }

    /**
     * Calls the fragment's item-click handler directly instead of tapping a row, then returns the
     * activity it started for a result.
     */
    private ShadowActivity.IntentForResult tapTile(int position) {
        mine.onItemClick(tiles(), mine.mServRecycler, position);
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void loggedOutTapOpensLoginAndShowsTheUserAfter() throws Exception {
        showMine();
        // While logged out, the add-order view starts LoginActivity for a result.
        mine.mOrderAdd.performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());

        LoginActivity login = signIn("13800138000", "246810");
        // The login screen's result is handed to the host by hand; it reaches the fragment, which
        // marks itself logged in and shows the phone.
        shadowOf(host).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(mine.loggedIn);
        assertEquals("13800138000", mine.mPhone.getText().toString());
    }

    @Test
    public void loggedInPageShowsTheServersUserInfo() throws Exception {
        signIn("13800138000", "246810");
        showMine();
        // The money text is "3.2" for 320 points, i.e. points divided by 100.
        await(() -> "3.2".equals(mine.mMoney.getText().toString()));
        assertEquals("13800138000", mine.mPhone.getText().toString());
    }

    @Test
    public void refusedTokenShowsTheLoggedOutPage() throws Exception {
        signIn("13800138000", "246810");
        // a new server knows no token
        StubServer.stop();
        System.setProperty("shop.server", StubServer.start(0));
        showMine();
        // The new server refuses the stored token, so the fragment falls back to logged out, and a
        // tap asks for login again.
        await(() -> !mine.loggedIn);
        mine.mOrderAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void eachServiceTileOpensItsScreen() {
        showMine();
        // Tiles 0 to 7 in order; tile 3 starts H5Activity with the link UrlBuilder builds for the
        // host.
        Class<?>[] screens = {HistoryActivity.class, CollectActivity.class, MessageActivity.class, H5Activity.class,
                InfoActivity.class, SchoolActivity.class, ShareActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent started = tapTile(i).intent;
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 3) {
                assertEquals(UrlBuilder.getLink(host), started.getStringExtra("link"));
            }
        }
    }

    @Test
    public void freeGetPageReachesLoginAndReloadsWithTheUser() throws Exception {
        signIn("13800138000", "246810");
        showMine();
        // Banner 0 starts FreeGetActivity; the same intent is then built into a real activity so
        // its web view can be checked.
        mine.OnBannerClick(0);
        Intent started = shadowOf(host).getNextStartedActivity();
        FreeGetActivity page = Robolectric.buildActivity(FreeGetActivity.class, started).setup().get();

        // The JavaScript bridge registered as "active" is called by reflection as the page script
        // would: isLogined answers 1 for the signed-in user, and login starts LoginActivity with
        // request code 3001.
        Object bridge = shadowOf(page.mWebView).getJavascriptInterface("active");
        Method isLogined = bridge.getClass().getMethod("isLogined");
        isLogined.setAccessible(true);
        assertEquals(1, isLogined.invoke(bridge));
        Method login = bridge.getClass().getMethod("login");
        login.setAccessible(true);
        login.invoke(bridge);
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3001, request.requestCode);

        LoginActivity screen = signIn("13900139000", "135790");
        // Signing in as 13900139000 and returning that result reloads the page with a URL holding
        // pid=10002.
        shadowOf(page).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().contains("pid=10002"));

        // after a logout the page is the guest's again
        new UserDao().deleteAll();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stored user, a fresh FreeGetActivity loads the bare page URL without any pid.
        FreeGetActivity guest = Robolectric.buildActivity(FreeGetActivity.class, started).setup().get();
        assertEquals("https://h5.shop.example/mfc", shadowOf(guest.mWebView).getLastLoadedUrl());
    }

    @Test
    public void readMessagesClearTheUnreadDot() throws Exception {
        MessageBean unread = new MessageBean();
        unread.setSid("6018");
        // One stored message makes tile 2, the messages tile, show its dot.
        new MessageDao().insert(unread);
        showMine();
        ServItem messages = (ServItem) tiles().getItem(2);
        assertTrue(messages.isShowDot());

        ShadowActivity.IntentForResult request = tapTile(2);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, request.intent).setup().get();
        // Marking everything read and returning from MessageActivity hands its result to the host,
        // which clears the dot on the same ServItem object.
        new MessageDao().markAllRead();
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        shadowOf(host).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertFalse(messages.isShowDot());
    }
}
