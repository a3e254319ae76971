/*
 * Robolectric tests that drive the login, order commit, order list, exchange and settings screens
 * against a StubServer on a free port, each with a fresh Realm database. The static await and
 * signIn helpers are shared with other test classes; signIn leaves the user stored, so later
 * screens in the same test see it as logged in. Server replies come on other threads, so each wait
 * sleeps and idles the main looper until its condition holds.
 */
package com.evririx.jw.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.cmp.adapter.OrderAdapter;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import server.StubServer;

/**
 * The account screens against the stand-in server (stubs/server/data.json: 13800138000 gets the
 * SMS code 246810 and has three orders, one of them arrived).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("account" + System.nanoTime()).build());
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("shop.server");
    }

    /**
     * Up to 200 rounds of 25 ms, about five seconds, and then a failure with "no answer".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    /** Logs in on LoginActivity as a new user would: phone, send code, the code, login. */
    public static LoginActivity signIn(String phone, String code) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhone.setText(phone);
        // Toast history is reset so the wait below matches only the toast from this send.
        ShadowToast.reset();
        login.mSend.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        login.mCode.setText(code);
        login.mLogin.performClick();
        // LoginActivity finishes once the server accepts the code, which ends the sign-in.
        await(login::isFinishing);
        return login;
    }

    @Test
    public void loginWithTheCodeTheServerSent() throws Exception {
        LoginActivity login = signIn("13800138000", "246810");

        // 789 is the result code of a successful login; the bean extra carries the user as JSON,
        // parsed back to check pid 10001.
        assertEquals(789, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertTrue(result.getBooleanExtra("state", false));
        assertEquals("10001", JSON.parseObject(result.getStringExtra("bean"), UserBean.class).getPid());
        assertEquals("13800138000", new UserDao().getUser().getPhone());
    }

    @Test
    public void committedOrderShowsInTheOrderList() throws Exception {
        signIn("13800138000", "246810");
        OrderCommitActivity commit = Robolectric.buildActivity(OrderCommitActivity.class).setup().get();
        // Committing an order id finishes the screen and starts OrderListActivity.
        commit.mOrderId.setText("202402021234567");
        commit.findViewById(R.id.order_commit_btn).performClick();
        await(commit::isFinishing);

        Intent next = shadowOf(commit).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        OrderListActivity all = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        // The server's three orders plus the new one make four, with the new one last at index 3
        // and its dstatus mapped through OrderAdapter.STATES to 审核中.
        await(() -> all.adapter.getData().size() == 4);
        assertEquals("202402021234567", all.adapter.getData().get(3).getString("oid"));
        assertEquals("审核中", OrderAdapter.STATES[all.adapter.getData().get(3).getIntValue("dstatus")]);

        OrderListActivity coming = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        await(() -> coming.adapter.getData().size() == 1);
        // The list is measured and laid out by hand so it has a child row to click; the click
        // opens a dialog whose message holds the order number.
        coming.mRecyclerView.measure(0, 0);
        coming.mRecyclerView.layout(0, 0, 1080, 1920);
        coming.mRecyclerView.getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) detail.findViewById(android.R.id.message)).getText().toString()
                .contains("订单号：202401011200001"));
    }

    @Test
    public void exchangeRemitsTheArrivedRebate() throws Exception {
        signIn("13800138000", "246810");
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // One order row, the balance ￥12 and the account shopper01 are loaded; exchanging sets
        // that order's dstatus to 4 and the balance to ￥0.
        await(() -> exchange.adapter.getData().size() == 1);
        assertEquals("￥12", exchange.mMoney.getText().toString());
        assertEquals("shopper01", exchange.mWechat.getText().toString());

        exchange.findViewById(R.id.exchange_btn).performClick();
        await(() -> exchange.adapter.getData().get(0).getIntValue("dstatus") == 4);
        assertEquals("￥0", exchange.mMoney.getText().toString());
    }

    @Test
    public void rotaryRowInSettingsOpensTheRotary() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView row = setting.findViewById(R.id.setting_rotary);
        assertEquals("幸运转盘", row.getText().toString());
        // The settings row reads 幸运转盘 and starts LuckyRotaryActivity.
        row.performClick();
        assertEquals(LuckyRotaryActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutInSettings() throws Exception {
        signIn("13900139000", "135790");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("13900139000", setting.mPhone.getText().toString());

        // Logout finishes with result code 900 and a true logout extra, and leaves no stored user.
        setting.mLogout.performClick();
        await(setting::isFinishing);
        assertEquals(900, shadowOf(setting).getResultCode());
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra("logout", false));
        assertNull(new UserDao().getUser());
    }
}
