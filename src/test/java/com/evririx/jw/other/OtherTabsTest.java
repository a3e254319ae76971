/*
 * Robolectric tests of two web-view fragments shown in a blank AppCompatActivity. The category tab
 * loads UrlBuilder's category URL, opens SearchActivity from its search bar and reloads that URL
 * on pull. The free-draw tab exposes a JavaScript bridge named "active". Its login call starts
 * LoginActivity for a result, and feeding that result back reloads the page with the user. Back is
 * then handled first by the page and then by the web view. Each test gets its own Realm file and
 * server address, as in the list tests.
 */
package com.evririx.jw.other;

import static com.evririx.jw.cmp.AccountScreensTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evririx.app.MainApplication;
import com.evririx.jw.cmp.BaseH5Fragment;
import com.evririx.jw.cmp.LoginActivity;
import com.evririx.jw.cmp.SearchActivity;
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
import java.time.Duration;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import server.StubServer;

/**
 * The category (分类) and free-draw (免费抽) web tabs in a host activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OtherTabsTest {
    /**
     * Holds the activity built by show; its shadow records started activities and takes the login
     * result.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        // A unique Realm name per test keeps a signed-in user from one test out of the next.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("tabs" + System.nanoTime()).build());
        System.setProperty("shop.server", StubServer.start(0));
    }

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("shop.server");
    }

    /**
     * commitNow plus idle leaves the fragment's web view created and its first URL loaded before
     * the caller reads it.
     */
    private <T extends Fragment> T show(T fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Calls a public no-argument method of the bridge by name and returns its boxed result, so an
     * int result compares equal to 0 or 1. setAccessible is needed when the bridge's class is not
     * public, since Method.invoke refuses even a public method of such a class.
     */
    private static Object js(Object bridge, String name) throws Exception {
        Method method = bridge.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(bridge);
    }

    @Test
    public void categoryShowsItsPageOpensSearchAndReloadsOnPull() {
        CategoryFragment category = show(new CategoryFragment());
        assertEquals(UrlBuilder.getCategoryUrl(), shadowOf(category.webview).getLastLoadedUrl());

        category.mSrchBarLayout.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Loading another URL first means the next check only passes if the pull really reloaded
        // the category URL.
        category.webview.loadUrl("https://h5.mall.example/mfc/#/mall/goods/1");
        category.mRefreshLayout.autoRefresh();
        // Advances the main looper 3 s of virtual time so the refresh, and anything delayed that
        // it posts, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(UrlBuilder.getCategoryUrl(), shadowOf(category.webview).getLastLoadedUrl());
    }

    @Test
    public void freeDrawSendsALoggedOutUserToLoginAndReloadsWithTheUser() throws Exception {
        FreeChouFragment free = show(new FreeChouFragment());
        String home = shadowOf(free.mWebView).getLastLoadedUrl();
        assertTrue(home.startsWith("https://h5.shop.example/mfc/"));

        Object bridge = shadowOf(free.mWebView).getJavascriptInterface("active");
        // 0 means no user is signed in.
        assertEquals(0, js(bridge, "isLogined"));
        js(bridge, "login");
        // The login is started for a result through the host, which is what receiveResult needs
        // below.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        LoginActivity done = signIn("13800138000", "246810");
        Intent result = shadowOf(done).getResultIntent();
        // Sends LoginActivity's result code and data back through the host, which routes them to
        // the fragment that asked. The idle then runs the reload.
        shadowOf(host).receiveResult(login.intent, shadowOf(done).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, js(bridge, "isLogined"));
        String userHome = shadowOf(free.mWebView).getLastLoadedUrl();
        assertTrue(userHome, userHome.contains("pid="));

        // on a page inside it, back first asks the page to return, then the web view goes back
        String prize = "https://h5.shop.example/mfc/#/prize/1";
        // Builds the history user page, then prize, so the web view has a page to go back to.
        shadowOf(free.mWebView).pushEntryToHistory(userHome);
        free.mWebView.loadUrl(prize);
        shadowOf(free.mWebView).pushEntryToHistory(prize);
        // On the prize page the fragment asks the page to return by evaluating returnUn() and
        // reports it handled.
        assertTrue(free.redirectIfNotLogin());
        assertEquals("returnUn()", shadowOf(free.mWebView).getLastEvaluatedJavascript());
        assertTrue(((BaseH5Fragment) free).goBack());
        assertEquals(userHome, free.mWebView.getUrl());
    }
}
