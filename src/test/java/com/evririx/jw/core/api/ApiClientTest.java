/*
 * Calls ApiClient's request methods against StubServer and checks the parsed answers, one endpoint
 * group per test. call, data and list wrap the Answer callback, and await serves tests that need
 * another callback type; both poll while idling the main looper so callbacks posted there can run.
 * setUp and tearDown give each test a fresh server and the "shop.server" property pointing at it.
 */
package com.evririx.jw.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.alibaba.fastjson.JSONArray;
import com.evririx.jw.core.bean.BottomButtonBean;
import com.evririx.jw.core.bean.HdkCat;
import com.evririx.jw.core.bean.TbMaterielBean;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.Call;
import server.StubServer;

/**
 * Each call a screen makes, answered by the stand-in server through the app's own client
 * (MainApplication routes every request to "shop.server").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ApiClientTest {

    /**
     * Records one request's outcome; done is set by onData and onFailure but not by onTimeout, so
     * a timeout alone leaves the caller polling until it gives up.
     */
    static class Answer extends ResponseCallback {
        String data;
        int code;
        Exception error;
        boolean done, timeout;

        @Override
        public void onData(String data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int code, Exception e) {
            this.code = code;
            error = e;
            done = true;
        }

        @Override
        public void onTimeout() {
            timeout = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Set before the test's first request; tearDown clears it so the next test only sees the
        // address of its own server.
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("shop.server");
    }

    /**
     * Polls a one-element flag every 25 ms, at most 200 times (about five seconds), idling the
     * main looper each round; the array lets anonymous callbacks set the flag, since they can only
     * capture effectively final locals.
     */
    static void await(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", done[0]);
    }

    /**
     * Hands a new Answer to the request and fails with "no answer" if neither onData nor onFailure
     * ran within about five seconds.
     */
    private static Answer call(Consumer<Callback<String>> request) throws InterruptedException {
        Answer answer = new Answer();
        request.accept(answer);
        for (int i = 0; i < 200 && !answer.done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", answer.done);
        return answer;
    }

    /**
     * Returns the raw data string after requiring that no error was recorded.
     */
    private static String data(Consumer<Callback<String>> request) throws InterruptedException {
        Answer answer = call(request);
        assertNull(answer.error);
        return answer.data;
    }

    private static JSONArray list(Consumer<Callback<String>> request) throws InterruptedException {
        JSONArray list = JSON.parseArray(data(request));
        assertFalse(list.isEmpty());
        return list;
    }

    @Test
    public void splashSwitchesAndConfig() throws Exception {
        assertEquals("1", data(ApiClient::openHsg));
        assertEquals("咚咚抢", JSON.parseObject(data(ApiClient::loadConfig), BottomButtonBean.class).getName());
    }

    @Test
    public void resourcesAnswerForThisPackage() throws Exception {
        assertEquals("com.evririx.app", JSON.parseObject(data(ApiClient::loadResourcesInfo)).getString("packageName"));
    }

    @Test
    public void mainScreenSwitches() throws Exception {
        assertEquals("1", data(ApiClient::openAppInfo));
        assertEquals("1", data(ApiClient::loadScreenConfig));
    }

    @Test
    public void bottomButtonTemplateOfThisChannel() throws Exception {
        String[] body = new String[1];
        boolean[] done = new boolean[1];
        // getUrl takes a plain StringCallback, so results go into one-element arrays; onError only
        // sets done, leaving body null and the final check unable to pass. The file name ends with
        // the channel id from AppUtils.getCid.
        ApiClient.getUrl("https://cdn.shopapp.example/app/template/btm/net_main_btm_" + AppUtils.getCid() + ".json", new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                body[0] = response;
                done[0] = true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                done[0] = true;
            }
        });
        await(done);
        assertFalse(JSON.parseObject(body[0]).getJSONArray("template").isEmpty());
    }

    @Test
    public void holidayCheck() throws Exception {
        assertEquals("0", data(cb -> ApiClient.loadHolidayInfo(1, cb)));
    }

    @Test
    public void homeLists() throws Exception {
        list(ApiClient::loadBanners);
        list(cb -> ApiClient.loadHdkRankList(1, 1, cb));
        // Arguments 1 and 2 must give exactly two items; loadDdqList's data must be longer than
        // two characters, which rules out an empty "[]" or "{}".
        assertEquals(2, list(cb -> ApiClient.loadHdkList(1, 2, cb)).size());
        assertTrue(data(cb -> ApiClient.loadDdqList(1, cb)).length() > 2);
    }

    @Test
    public void rankList() throws Exception {
        // list already requires one item, so the answer must hold between 1 and 30.
        assertTrue(list(cb -> ApiClient.loadRankListByType(1, cb)).size() <= 30);
    }

    @Test
    public void nineGoodsPage() throws Exception {
        // With arguments 1, 3 and "0" the page must hold one to three goods.
        assertTrue(list(cb -> ApiClient.loadNineGoods(1, 3, "0", cb)).size() <= 3);
    }

    @Test
    public void helpLikesOfGoods() throws Exception {
        list(cb -> ApiClient.loadHelpLikes(2, "6001", 1, 10, cb));
    }

    @Test
    public void pushedGoods() throws Exception {
        assertEquals(5, JSON.parseObject(data(cb -> ApiClient.loadXpGoods(1, 5, cb))).getJSONArray("list").size());
    }

    @Test
    public void materialsParsedIntoTheCallersType() throws Exception {
        List<?>[] items = new List<?>[1];
        boolean[] done = new boolean[1];
        // Elements are checked with instanceof because generic types are erased at run time: a
        // list of plain JSON objects would also fit the callback's signature, and only the
        // element's class shows the conversion happened.
        ApiClient.loadMaterials("13370", 1, 30, new SimpleRequestCallback<List<TbMaterielBean>>() {
            @Override
            public void onSuccess(List<TbMaterielBean> list) {
                items[0] = list;
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                done[0] = true;
            }
        });
        await(done);
        assertTrue(items[0].get(0) instanceof TbMaterielBean);
    }

    @Test
    public void categoriesKeepAtMostEightSubCategories() throws Exception {
        List<?>[] cats = new List<?>[1];
        boolean[] done = new boolean[1];
        ApiClient.getCategories(new SimpleRequestCallback<List<HdkCat>>() {
            @Override
            public void onSuccess(List<HdkCat> list) {
                cats[0] = list;
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                done[0] = true;
            }
        });
        await(done);
        for (Object cat : cats[0]) {
            assertTrue(((HdkCat) cat).getList().size() <= 8);
        }
    }

    @Test
    public void errorEnvelopeFailsWithItsMessage() throws Exception {
        // A stale token must reach onFailure with code 2 and the server's message as the exception
        // message.
        Answer answer = call(cb -> ApiClient.loadUserInfo("10001", "stale", "", cb));
        assertEquals(2, answer.code);
        assertEquals("登录已失效，请重新登录", answer.error.getMessage());
    }

    @Test
    public void failureWithoutMessageStillReported() {
        Answer answer = new Answer();
        // No request is made: onError is called directly, as the HTTP library would call it. A
        // SocketTimeoutException must still set done without running onTimeout, and a null
        // exception must still reach onFailure, here with the id 3 passed through as the code.
        answer.onError(null, new SocketTimeoutException(), 0);
        assertTrue(answer.done);
        assertFalse(answer.timeout);

        Answer none = new Answer();
        none.onError(null, null, 3);
        assertEquals(3, none.code);
    }
}
