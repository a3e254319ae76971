/*
 * Checks that OkHttpUtils answers each request on the Android main thread. A GET and a POST with a
 * parameter to the StubServer must reach onResponse with the body. A POST to an unknown path must
 * reach onError with the 404 message.
 */
package com.zhy.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilsTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = StubServer.start(0);
        // A new OkHttpClient each test keeps connections from an earlier server out of this one.
        OkHttpUtils.initClient(new OkHttpClient());
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void answersOnMainThreadAndReportsNon2xxAsError() throws Exception {
        // Only the start of the body is checked because the template document is long.
        assertTrue(run(OkHttpUtils.get().url(base + "/app/template/btm/net_main_btm_x.json").build())
                .startsWith("ok:{\"template\":["));
        assertEquals("ok:{\"code\":1,\"data\":\"1\",\"message\":\"\",\"msg\":\"\"}",
                run(OkHttpUtils.post().url(base + "/tjk/api/v2/app/hsg/d/open").addParams("appid", "A").build()));
        // A non-2xx status is passed to onError, not onResponse; the message text is the library's
        // own.
        assertEquals("error:request failed , reponse's code is : 404",
                run(OkHttpUtils.post().url(base + "/tjk/api/v9/none").build()));
    }

    /**
     * The one-element array lets the anonymous callback store its answer. The prefix records
     * whether the callback ran on the main looper, and "off-main:" makes a wrong thread fail the
     * comparison. The loop waits up to 200 × 25 ms, idling the main looper so posted callbacks
     * run. If nothing answered it returns null.
     */
    private static String run(RequestCall call) throws InterruptedException {
        String[] answer = new String[1];
        call.execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                answer[0] = (Looper.myLooper() == Looper.getMainLooper() ? "ok:" : "off-main:") + response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                answer[0] = (Looper.myLooper() == Looper.getMainLooper() ? "error:" : "off-main:") + e.getMessage();
            }
        });
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }
}
