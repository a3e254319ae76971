/*
 * Drives InfoActivity, H5Activity and H5Fragment under Robolectric and checks what they show and
 * load. The first test follows the agreement link from InfoActivity into H5Activity by replaying
 * the intent the click started, then taps the icon and reads the clipboard. The second builds
 * H5Activity from a hand-made intent and hosts an H5Fragment in a plain FragmentActivity. Loaded
 * URLs are read back through the WebView shadow.
 */
package com.evririx.jw.cmp;

import static com.evririx.jw.cmp.MessageActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evririx.app.MainApplication;
import com.evririx.jw.core.util.UrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * About and the web pages: the agreement page opened from about, the debug text of six taps, a
 * page opened as the home page does, a web tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class WebPagesTest {

    @Test
    public void aboutOpensAgreementAndCopiesDebugText() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("Ver:6.1.16", info.mVersion.getText().toString());

        info.mAgreement.performClick();
        // The click only records the intent on the activity's shadow; building H5Activity from
        // that same intent is what gives the page the extras InfoActivity put in it.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("用户协议", page.mTitle.getText().toString());
        assertEquals(UrlBuilder.getUserAgreementUrl(info), shadowOf(page.mWebView).getLastLoadedUrl());

        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // Two seconds of main-looper time pass before the first tap, and idle() after each tap
        // runs what the click posted, so each clipboard check sees all work done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 5; i++) {
            info.mIcon.performClick();
            idle();
        }
        // Five taps must leave the clipboard empty; the sixth is the one expected to put text
        // starting with "TemplateId: " on it.
        assertNull(clipboard.getPrimaryClip());
        info.mIcon.performClick();
        idle();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("TemplateId: "));
    }

    @Test
    public void fullScreenPageAndWebTab() {
        Intent intent = new Intent().putExtra("link", "https://h5.shopapp.example/coupon/center")
                .putExtra("title", "领券中心").putExtra("fullScreen", true);
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // With fullScreen true the title bar is hidden, while the link extra is still the URL the
        // web view loads.
        assertEquals(View.GONE, page.mTitleLayout.getVisibility());
        assertEquals("https://h5.shopapp.example/coupon/center", shadowOf(page.mWebView).getLastLoadedUrl());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5Fragment tab = new H5Fragment("https://h5.shopapp.example/webview/ddq/", "咚咚抢");
        // commitNow runs the transaction at once, so the fragment's views exist before the
        // assertions below read them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals("咚咚抢", tab.mTitle.getText().toString());
        assertEquals("https://h5.shopapp.example/webview/ddq/", shadowOf(tab.mWebView).getLastLoadedUrl());
        // With only its first page loaded, the tab is expected to report false from goBack.
        assertFalse(tab.goBack());
    }
}
