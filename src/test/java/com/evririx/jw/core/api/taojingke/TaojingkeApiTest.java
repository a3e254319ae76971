/*
 * Calls TaojingkeApi's goods, detail, link-conversion and authorisation requests against
 * StubServer and reduces each answer to one string. Every callback writes into the shared answer
 * slot, and await polls it while idling the main looper, so a test starts a request, then compares
 * what await returns. Tests that depend on the user call login first, which replaces the stored
 * UserBean in the default Realm.
 */
package com.evririx.jw.core.api.taojingke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.app.MainApplication;
import com.evririx.jw.core.api.callback.SmartSearchHandler;
import com.evririx.jw.core.bean.SmartSearchBean;
import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.bean.convert.DtkDetailBean;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.callback.ApiCallback;
import com.evririx.jw.core.callback.SuccessCallback;
import com.evririx.jw.core.callback.api.ConvertCallback;
import com.evririx.jw.core.callback.api.DetailCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import server.StubServer;

/**
 * The goods-service calls of the detail screen and the clipboard link search, answered by the
 * stand-in server through the app's own client and callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TaojingkeApiTest {
    /**
     * Filled by whichever callback fires; null means no answer yet, and JUnit makes a new instance
     * per test method, so each test starts with it empty.
     */
    private final String[] answer = new String[1];

    @Before
    public void setUp() throws Exception {
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("shop.server");
    }

    /**
     * Waits at most 200 rounds of 25 ms (about five seconds), idling the main looper each round;
     * it returns null if nothing arrived, leaving the caller's comparison or parse to fail.
     */
    private String await() throws InterruptedException {
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    /**
     * Deletes every stored UserBean and copies the new one in one transaction, so exactly one user
     * is stored afterwards; the utoken is the pid with a "t" prefix, for example "t10001".
     */
    private static void login(String pid) {
        UserBean user = new UserBean();
        user.setPid(pid);
        user.setUtoken("t" + pid);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(UserBean.class);
            r.copyToRealmOrUpdate(user);
        });
        realm.close();
    }

    /** The goods-service answer's data when its error is 0, else "fail:" and the cause. */
    private class Data extends SuccessCallback<Object> {
        @Override
        public void onSuccess(String response) {
            JSONObject body = JSON.parseObject(response);
            answer[0] = body.getIntValue("error") == 0 ? body.getString("data") : "fail:" + body.getString("msg");
        }

        @Override
        public void onFailure(int code, Exception cause) {
            answer[0] = "fail:" + cause;
        }
    }

    /**
     * Turns each ApiCallback outcome into a string: "authorised" on success, the http link when
     * links are offered, or "fail:" with the exception message.
     */
    private class Auth extends ApiCallback {
        @Override
        public void onSuccess() {
            answer[0] = "authorised";
        }

        @Override
        public void onLinks(String httpUrl, String nativeUrl) {
            answer[0] = httpUrl;
        }

        @Override
        public void onFailure(int type, Exception e) {
            answer[0] = "fail:" + e.getMessage();
        }
    }

    @Test
    public void pddGoodsOfTheSameCategory() throws Exception {
        TaojingkeApi.searchGoods("", 1, 10, 0, 0, false, new Data());
        assertFalse(JSON.parseArray(await()).isEmpty());
    }

    @Test
    public void dtkDetailJoinsDetailPictures() throws Exception {
        TaojingkeApi.getDtkDetail("6001", new DetailCallback() {
            @Override
            public void onDetail(DtkDetailBean bean) {
                // Pairs the goods id with whether detailPics ends with a comma, so "6001 true"
                // means the joined picture list keeps its trailing separator.
                answer[0] = bean.getGoodsId() + " " + bean.getDetailPics().endsWith(",");
            }
        });
        assertEquals("6001 true", await());
    }

    @Test
    public void pddDetail() throws Exception {
        TaojingkeApi.getPddDetail("7001", new Data());
        assertEquals("7001", JSON.parseObject(await()).getString("goods_sign"));
    }

    @Test
    public void taobaoLinkConvertedWithCoupon() throws Exception {
        TaojingkeApi.convertLink("6001", new ConvertCallback() {
            @Override
            public void onSuccess(ConvertBean bean) {
                answer[0] = bean.isHascoupon() + " " + bean.getCoupon_short_url();
            }
        });
        assertTrue(await().startsWith("true http"));
    }

    @Test
    public void convertFailureCarriesTheServersMessage() throws Exception {
        TaojingkeApi.convertLink("7001", new ConvertCallback() {
            @Override
            public void onFailure(int code, Exception cause) {
                answer[0] = code + " " + cause.getMessage();
            }
        });
        // Goods 7001 must fail conversion with code 1 and the server's message as the cause's
        // message.
        assertEquals("1 该商品不支持转链", await());
    }

    @Test
    public void pddLinkConvertedForTheUser() throws Exception {
        login("10001");
        TaojingkeApi.convertShop("7001", new Data());
        // The mobile link must end with the goods id and the pid saved by login, so convertShop is
        // seen to use the stored user.
        assertTrue(JSON.parseObject(await()).getString("mobile_url").endsWith("goods_sign=7001&pid=10001"));
    }

    @Test
    public void pddAuthorisedUser() throws Exception {
        login("10001");
        // The two auth tests differ only in the stored pid: 10001 is reported authorised, while
        // 10002 gets onLinks with an auth link carrying its own pid.
        TaojingkeApi.checkPddAuth(new Auth());
        assertEquals("authorised", await());
    }

    @Test
    public void pddUnauthorisedUserGetsTheAuthLink() throws Exception {
        login("10002");
        TaojingkeApi.checkPddAuth(new Auth());
        assertEquals("https://h5.shopapp.example/pdd/auth?pid=10002", await());
    }

    @Test
    public void copiedGoodsLinkFoundDirectly() throws Exception {
        TaojingkeApi.searchHelpsBySales("https://item.taobao.com/item.htm?id=6001", false, new SmartSearchHandler() {
            @Override
            public void onSmartResult(SmartSearchBean bean) {
                // SmartSearchBean.parse turns the result into a goods bean whose sid must be the
                // id in the copied link.
                answer[0] = SmartSearchBean.parse(bean).getSid();
            }

            @Override
            public void onFailure(int code, Exception cause) {
                answer[0] = "fail:" + cause.getMessage();
            }
        });
        assertEquals("6001", await());
    }
}
