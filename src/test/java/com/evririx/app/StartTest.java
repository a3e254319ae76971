/*
 * Robolectric tests that drive SplashActivity and MainActivity against a StubServer started for
 * the app. They check which activity each step starts, which dialog is showing and which fragment
 * fills the main container. Server answers come on other threads, so helpers advance real time and
 * the main looper together until a condition holds. Some tests edit the running server's
 * bottomButtons JSON before MainActivity is built, and the tabs then follow that edited data.
 * setUp starts the server and grants the phone-state and storage permissions; tearDown clears
 * shop.server and stops the server.
 */
package com.evririx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.center.MyFragment;
import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.cmp.H5Fragment;
import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.core.GuideActivity;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.dao.ActiveDao;
import com.evririx.jw.core.dao.MessageDao;
import com.evririx.jw.core.dialog.AgreementDialog;
import com.evririx.jw.core.dialog.ConfirmDialog;
import com.evririx.jw.core.dialog.KeywordDialog;
import com.evririx.jw.core.dialog.NoticeDialog;
import com.evririx.jw.core.dialog.ClipboardWareDialog;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefsUtils;
import com.evririx.jw.main.MainFragment;
import com.evririx.jw.other.CategoryFragment;
import com.evririx.jw.other.GoodsPushMsgFragment;
import com.evririx.jw.other.GuessFragment;
import com.evririx.jw.other.TypeFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The start path: splash, agreement, loads, the main screen and its tabs, dialogs and back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application context, used here for permissions, preferences, the clipboard and
     * the message flags.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.startForApp();
        app = ApplicationProvider.getApplicationContext();
        // Granting the three permissions up front lets the splash flow go on without a permission
        // prompt, except where a test denies them again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    /**
     * Each step sleeps 20 ms of real time for server threads, then runs main-looper tasks due
     * within the next 100 ms of app clock; pass(30) therefore covers about 0.6 s real and 3 s app
     * time.
     */
    private static void pass(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Lets app time and real time pass (the stand-in server answers on other threads) until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 steps, about 8 s real and 40 s app time; if done is still false the assert
        // below fails with "timed out".
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            pass(1);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed dialog reads as null, as
     * does having none.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Builds a bare view whose only content is its tag, for listeners that choose their action
     * from the clicked view's tag.
     */
    private static View tag(Object tag) {
        View v = new View(ApplicationProvider.getApplicationContext());
        v.setTag(tag);
        return v;
    }

    @Test
    public void firstRunAgreementLeadsToMainAndSecondRunSkipsIt() throws Exception {
        // On first run the splash shows the agreement dialog at once, before starting any other
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementDialog agreement = (AgreementDialog) dialog();
        assertNotNull(agreement);
        agreement.findViewById(R.id.d_argu_agree).performClick();
        // Agreeing starts the next screen asynchronously, so the test waits until some activity is
        // queued to start; the agree flag is stored as user_argument by then.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(PrefsUtils.getBoolean(app, "user_argument"));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // reset clears Robolectric's dialog record, so the null check below shows that the second
        // splash opened no dialog because of the stored agreement.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(dialog());
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionPromptStillReachesMain() throws Exception {
        String[] asked = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // All three permissions denied, so after agreement the splash requests them.
        shadowOf(app).denyPermissions(asked);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog().findViewById(R.id.d_argu_agree).performClick();
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // Activities queued before the permission answer are dropped, so the check below sees only
        // what the denied result starts.
        shadowOf(splash).clearNextStartedActivities();
        // The request code comes from the splash's own last request so the result matches it; all
        // three come back denied, and main still starts.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The listener is built around the shown dialog and given tagged views: tag 0 starts
        // H5Activity titled 用户协议, tag 1 titled 隐私政策. getNextStartedActivity removes each start
        // from the queue, so the second check reads the second start.
        SplashDialogListener listener = new SplashDialogListener(splash, (AgreementDialog) dialog());
        listener.onClick(tag(0));
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        listener.onClick(tag(1));
        assertEquals("隐私政策", shadowOf(splash).getNextStartedActivity().getStringExtra("title"));
    }

    /**
     * setup runs create, start and resume; pass(30) then gives the server's answers about 3 s of
     * app time to arrive before a test looks at the screen.
     */
    private MainActivity main() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        pass(30);
        return c.get();
    }

    /**
     * The fragment currently in main_container, i.e. the selected tab's screen.
     */
    private Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void mainShowsFiveTabsEachWithItsScreen() throws Exception {
        MainActivity a = main();
        // Default tabs: the third and fourth both show an H5Fragment, the others their own
        // screens.
        String[] titles = {"首页", "分类", "咚咚抢", "拼多多商城", "我的"};
        int[] ids = {R.id.rb_home, R.id.rb_category, R.id.rb_coupon, R.id.rb_discover, R.id.rb_mine};
        Class<?>[] screens = {MainFragment.class, CategoryFragment.class, H5Fragment.class, H5Fragment.class, MyFragment.class};
        tapTabs(a, titles, ids, screens);
    }

    /** Taps each tab, which shows its title and then its screen. */
    private void tapTabs(MainActivity a, String[] titles, int[] ids, Class<?>[] screens) throws InterruptedException {
        // The arrays are index-aligned: titles[i] must be on ids[i] before the tap, and screens[i]
        // must fill the container two steps after it.
        for (int i = 0; i < ids.length; i++) {
            TextView tab = a.findViewById(ids[i]);
            assertEquals(titles[i], tab.getText().toString());
            tab.performClick();
            pass(2);
            assertEquals(screens[i], shown(a).getClass());
        }
    }

    @Test
    public void serverBottomButtonsShowTypeGuessAndHotGoodsPages() throws Exception {
        // the server's bottom buttons, as a copy of its data file would give them
        JSONObject data = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(StubServer.class, "running"), "data");
        JSONArray buttons = data.getJSONArray("bottomButtons");
        String[] names = {"分类商品", "猜你喜欢", "爆款推荐"};
        for (int i = 0; i < 3; i++) {
            // Buttons 1 to 3 get pageType 105, 106 and 107 and new names, leaving button 0 as it
            // was; i=0, for example, sets button 1 to 105 and 分类商品. fluentPut returns the object,
            // so put can chain on it.
            buttons.getJSONObject(i + 1).fluentPut("pageType", 105 + i).put("name", names[i]);
        }
        MainActivity a = main();
        // Tab titles arrive from the server asynchronously, so the test waits for the category
        // tab's new name before tapping.
        waitFor(() -> "分类商品".equals(((TextView) a.findViewById(R.id.rb_category)).getText().toString()));
        int[] ids = {R.id.rb_category, R.id.rb_coupon, R.id.rb_discover};
        // With this data, pageType 105 shows TypeFragment, 106 GuessFragment and 107
        // GoodsPushMsgFragment.
        Class<?>[] screens = {TypeFragment.class, GuessFragment.class, GoodsPushMsgFragment.class};
        tapTabs(a, names, ids, screens);
    }

    @Test
    public void clipboardLinkOrKeywordOpensItsDialog() throws Exception {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip with no link, set before MainActivity starts, so the start-up
        // clipboard check handles it as a keyword.
        cm.setPrimaryClip(ClipData.newPlainText("c", "连衣裙 夏季"));
        MainActivity a = main();
        // The list of shown dialogs is the failure message, so a wrong dialog type can be seen.
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), dialog() instanceof KeywordDialog);
        dialog().findViewById(R.id.d_keyword_search).performClick();
        pass(2);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙 夏季", search.getStringExtra("keyword"));
        // After the search starts, the clip has been replaced by empty text.
        assertEquals("", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));

        ShadowDialog.reset();
        // A product link passed to openLink with false leads, after asynchronous work, to a
        // ClipboardWareDialog instead of the keyword dialog.
        a.openLink("https://item.taobao.com/item.htm?id=6001", false);
        waitFor(() -> dialog() != null);
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), dialog() instanceof ClipboardWareDialog);
    }

    @Test
    public void activeRecordNoticeAndUnreadBadge() throws Exception {
        // One stored message with state 0, which counts as unread below.
        MessageBean m = new MessageBean();
        m.setSid("m1");
        m.setState(0);
        m.setDate("2024-05-01 10:00:00");
        new MessageDao().insert(m);
        // Setting flag 1 and startup_time 1, both stored before MainActivity starts, lead it to
        // record an active entry for the date and show a NoticeDialog.
        AppUtils.setSettingFlag(app, 1);
        PrefsUtils.put(app, "startup_time", 1);
        MainActivity a = main();
        waitFor(() -> dialog() instanceof NoticeDialog);
        assertNotNull(new ActiveDao().findActiveByDate());
        // unreadCount is a private field read by reflection; it follows the message store,
        // dropping from 1 to 0 two steps after deleteAll.
        assertEquals(1, (int) ReflectionHelpers.getField(a, "unreadCount"));
        new MessageDao().deleteAll();
        pass(2);
        assertEquals(0, (int) ReflectionHelpers.getField(a, "unreadCount"));
        NoticeDialog notice = (NoticeDialog) dialog();
        assertNotNull(notice);
        // The button is found in the dialog window's decor view; clicking it starts GuideActivity.
        notice.getWindow().getDecorView().findViewById(R.id.d_notice_btn).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the server's "0" turns the setting off again
        new SettingCallback(a).onData("0");
        assertEquals(0, AppUtils.getAppType(app));
    }

    @Test
    public void oneShownBottomButtonShowsTheHomePage() throws Exception {
        JSONObject data = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(StubServer.class, "running"), "data");
        JSONArray buttons = data.getJSONArray("bottomButtons");
        // Every button except index 0 gets isShow 0, so only the first stays visible.
        for (int i = 1; i < buttons.size(); i++) {
            buttons.getJSONObject(i).put("isShow", 0);
        }
        MainActivity a = main();
        // The hidden mine tab shows the edited server data has been applied; after that the
        // container holds MainFragment.
        waitFor(() -> a.findViewById(R.id.rb_mine).getVisibility() == View.GONE);
        pass(2);
        assertEquals(MainFragment.class, shown(a).getClass());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() throws Exception {
        MainActivity a = main();
        // on the web tab, back first goes back in its page
        a.findViewById(R.id.rb_coupon).performClick();
        pass(2);
        // getWebView is called by reflection on the shown H5Fragment; the two pushed entries give
        // the page a history of a then b.
        WebView web = ReflectionHelpers.callInstanceMethod(shown(a), "getWebView");
        shadowOf(web).pushEntryToHistory("https://h5.shopapp.example/a");
        shadowOf(web).pushEntryToHistory("https://h5.shopapp.example/b");
        ShadowDialog.reset();
        // With history to go back to, back steps the page to a and shows no dialog.
        a.onBackPressed();
        assertNull(dialog());
        assertEquals("https://h5.shopapp.example/a", web.getUrl());

        a.findViewById(R.id.rb_home).performClick();
        pass(2);
        // On the home tab back shows a ConfirmDialog instead, and its OK finishes the activity.
        a.onBackPressed();
        ConfirmDialog confirm = (ConfirmDialog) dialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.d_confirm_ok).performClick();
        pass(1);
        assertTrue(a.isFinishing());
    }
}
