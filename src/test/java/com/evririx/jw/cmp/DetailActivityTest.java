/*
 * Opens DetailActivity through Robolectric with the extras its callers pass (sid, fcode,
 * shop_type, data, reqcode). It then checks the header filled from the server's answer, the detail
 * images, similar goods paging, collecting, sharing, buying and the back result. setUp publishes
 * StubServer's address in "shop.server" and wipes four tables of the default Realm, since this
 * class does not switch to a new store per test. Most tests go through open, which blocks until
 * both ware and dtkDetail are set because the activity loads them off the test's call. waitFor,
 * text and clearStore are static so other test classes reuse them.
 */
package com.evririx.jw.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.core.bean.SrhTagBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.bean.convert.DtkDetailBean;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.callback.ResultCallback;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.dao.WareDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import server.StubServer;

/**
 * The goods detail opened as the home page opens it (id, fcode, platform), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DetailActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("shop.server", StubServer.start(0));
        clearStore();
    }

    /** The in-memory store outlives a test: each starts with no history, cache, tags or user. */
    static void clearStore() {
        Realm realm = Realm.getDefaultInstance();
        // The four deletes share one transaction, and the instance is closed afterwards to release
        // the one getDefaultInstance opened.
        realm.executeTransaction(r -> {
            r.delete(WareBean.class);
            r.delete(DtkDetailBean.class);
            r.delete(SrhTagBean.class);
            r.delete(UserBean.class);
        });
        realm.close();
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    /**
     * Polls at most 400 times with a 25 ms sleep, about 10 s in all, idling the main looper after
     * each sleep so callbacks posted by background work run. A condition already true returns at
     * once; one still false at the end fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(View parent, int id) {
        // The cast assumes the id names a TextView; any other view type throws ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens goods 6001 (Tmall, 129 - 30 coupon) by id, as a banner does, and waits for its detail. */
    private DetailActivity open(Intent intent) throws InterruptedException {
        // Both extras are added to the caller's intent, so open(intent) keeps whatever the caller
        // put there, such as reqcode.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                intent.putExtra("sid", "6001").putExtra("fcode", 6.5f)).setup().get();
        waitFor(() -> activity.ware != null && activity.dtkDetail != null);
        return activity;
    }

    private DetailActivity open() throws InterruptedException {
        return open(new Intent());
    }

    @Test
    public void showsTitlePricesCouponAndShopOfTheServersDetail() throws Exception {
        DetailActivity activity = open();
        View head = activity.headView;
        // The title is expected with two leading spaces before the goods name.
        assertEquals("  法式碎花连衣裙女夏季新款收腰显瘦中长款裙子", text(head, R.id.detail_info_title));
        // The ".00" is stripped so the check holds whether or not cents are printed: 129 less the
        // 30 coupon gives 99.
        assertEquals("券后价￥99", text(head, R.id.detail_info_price).replace(".00", ""));
        assertTrue(text(head, R.id.detail_info_sprice).startsWith("天猫价:129"));
        assertEquals("15230已购买", text(head, R.id.detail_info_sales));
        assertTrue(text(head, R.id.detail_info_coupon).matches("￥30(\\.00)?元优惠券"));
        assertTrue(text(head, R.id.detail_info_coupon_time).contains("到"));
        assertEquals("花语旗舰店", text(head, R.id.detail_info_shop_name));
        // The server's detail is expected to yield three banner images.
        assertEquals(3, activity.bannerImages.size());
        // the browse history is stored with the time format WareDao sorts on
        waitFor(() -> new WareDao().findWareByField("sid", "6001") != null);
        assertTrue(new WareDao().findWareByField("sid", "6001").getDtime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void detailImagesToggle() throws Exception {
        DetailActivity activity = open();
        // The first tap loads the detail images asynchronously, so it is polled until 3 arrive;
        // the second tap is expected to empty the adapter at once.
        activity.wimgView.findViewById(R.id.detail_info_load).performClick();
        waitFor(() -> activity.imageAdapter.getData().size() == 3);
        activity.wimgView.findViewById(R.id.detail_info_load).performClick();
        assertEquals(0, activity.imageAdapter.getData().size());
    }

    @Test
    public void similarGoodsListedPagedAndOpened() throws Exception {
        DetailActivity activity = open();
        waitFor(() -> activity.sameAdapter.getData().size() > 0);
        int first = activity.sameAdapter.getData().size();
        // onLoadMore is called directly instead of through a swipe. The wait lasts until page 2 is
        // reached and loading has stopped, and the unchanged size shows the second page is
        // expected to add no rows.
        activity.onLoadMore(activity.mRefreshLayout);
        waitFor(() -> activity.pageNo == 2 && !activity.mRefreshLayout.isLoading());
        assertEquals(first, activity.sameAdapter.getData().size());
        // Row 0 is expected to open another DetailActivity whose sid is the tao_id of the first
        // guessLikeList entry.
        activity.onItemClick(activity.sameAdapter, activity.mRecyclerView, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.guessLikeList.get(0).getTao_id(), next.getStringExtra("sid"));

        // a logged-in user sees the rebate that the server sent for it
        UserBean user = new UserBean();
        user.setUtoken("token");
        // The user is inserted with a null callback; the similar detail built next is expected to
        // find this user once its ware arrives and show the rebate text.
        new UserDao().insertAsync(user, null);
        DetailActivity similar = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        waitFor(() -> similar.ware != null);
        assertEquals("返利￥2.1", text(similar.headView, R.id.detail_info_fanli));
    }

    @Test
    public void collectTogglesTheStarAndTheCollectList() throws Exception {
        // a tap while there is no detail (the server knows no goods 404) does nothing
        DetailActivity loading = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("sid", "404")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // onClicked is called directly with the button; with no detail loaded, the label must keep
        // its uncollected text.
        loading.onClicked(loading.mCollect);
        assertEquals("收藏", loading.mCollect.getText().toString());

        DetailActivity activity = open();
        // Collecting sets the flag on the browse row, so that row has to exist before the tap.
        waitFor(() -> new WareDao().findWareByField("sid", "6001") != null);
        activity.onClicked(activity.mCollect);
        assertEquals("已收藏", activity.mCollect.getText().toString());
        waitFor(() -> new WareDao().findWareByField("sid", "6001").isCollected());
        List<String> collectList = new ArrayList<>();
        // loadCollected reports through onListResult, possibly later, so the sids are gathered in
        // the callback and the list is polled.
        new WareDao().loadCollected(new ResultCallback<WareBean>() {
            @Override
            public void onListResult(List<WareBean> list) {
                for (WareBean bean : list) {
                    collectList.add(bean.getSid());
                }
            }
        });
        waitFor(() -> collectList.contains("6001"));
        // A second tap uncollects: the label reverts at once while the stored flag is polled until
        // it clears.
        activity.onClicked(activity.mCollect);
        assertEquals("收藏", activity.mCollect.getText().toString());
        waitFor(() -> !new WareDao().findWareByField("sid", "6001").isCollected());
    }

    @Test
    public void shareConvertsTheLinkAndCopiesItFromTheDialog() throws Exception {
        DetailActivity activity = open();
        // Sharing fetches the converted link asynchronously; once crslink is set, the token is
        // expected to be filled as well.
        activity.onClicked(activity.mShare);
        waitFor(() -> activity.ware.getCrslink() != null);
        assertEquals("￥TK6001￥", activity.ware.getCrtoken());
        // The link button's id comes from the core module's R, not this module's.
        ShadowDialog.getLatestDialog().findViewById(com.evririx.jw.core.R.id.d_tb_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.click.taobao.com/t6001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buyNeedsTheTaobaoAppAndThenOpensTheConvertedCouponLink() throws Exception {
        DetailActivity activity = open();
        // Without the app's package installed, buying only shows a toast and starts nothing.
        activity.onClicked(activity.mPurchase);
        assertEquals("请先安装手机淘宝", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Once a package with that name is registered with the shadow package manager, buying is
        // expected to start an intent aimed at that package, with the converted link as its data.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        activity.onClicked(activity.mPurchase);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taobao.taobao", opened.getPackage());
        assertEquals("https://s.click.taobao.com/t6001", opened.getDataString());
    }

    @Test
    public void pddDetailThenBuyAsksAGuestToLogIn() throws Exception {
        // shop_type 2 loads goods 7001 on the other platform path; no fcode is passed and only
        // ware is awaited, so open is not used here.
        Intent intent = new Intent().putExtra("sid", "7001").putExtra("shop_type", 2);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitFor(() -> activity.ware != null);
        assertTrue(text(activity.headView, R.id.detail_info_title).startsWith("  新鲜水果香蕉5斤装"));
        assertTrue(text(activity.headView, R.id.detail_info_coupon_time).matches("\\d{4}-\\d{2}-\\d{2}到\\d{4}-\\d{2}-\\d{2}"));
        // No user is stored, since clearStore removed them, so buying is expected to show a dialog
        // instead of starting anything.
        activity.onClicked(activity.mPurchase);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // opened with the goods alone, its detail pictures load by the goods' id
        Intent byData = new Intent().putExtra("data", JSON.toJSONString(activity.ware)).putExtra("shop_type", 2);
        DetailActivity again = Robolectric.buildActivity(DetailActivity.class, byData).setup().get();
        again.wimgView.findViewById(R.id.detail_info_load).performClick();
        waitFor(() -> again.imageAdapter.getData().size() > 0);
    }

    @Test
    public void backReturnsTheResultTheCallerAskedFor() throws Exception {
        // The caller passes reqcode 1, yet the result is expected to carry code 123 and 2019 in
        // its reqcode extra, values the activity sets on its own.
        DetailActivity activity = open(new Intent().putExtra("reqcode", 1));
        activity.onBackPressed();
        assertEquals(123, shadowOf(activity).getResultCode());
        assertEquals(2019, shadowOf(activity).getResultIntent().getIntExtra("reqcode", 0));
        assertTrue(activity.isFinishing());
    }
}
