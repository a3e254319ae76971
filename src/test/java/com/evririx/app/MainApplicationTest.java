/*
 * Robolectric test that starts a StubServer on a free port and points the shop.server system
 * property at it. It then checks that ApiClient.loadScreenConfig delivers the server's answer "1"
 * to its callback. tearDown clears the property and stops the server so the next test starts
 * without either.
 */
package com.evririx.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.callback.api.ResponseCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainApplicationTest {

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    @Test
    public void serverPropertySendsAppRequestsToTheStandInServer() throws Exception {
        // Port 0 lets the system choose a free port; start returns the value stored in
        // shop.server.
        System.setProperty("shop.server", StubServer.start(0));

        String[] answer = new String[1];
        ApiClient.loadScreenConfig(new ResponseCallback() {
            @Override
            public void onData(String data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int type, Exception e) {
                answer[0] = "failure:" + type + " " + e;
            }
        });
        // Callbacks reach the main looper, which Robolectric runs only when idled, so each round
        // sleeps and then drains it; 200 rounds of 25 ms allow about five seconds before the
        // assert sees null or a failure text.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", answer[0]);
    }
}
