/*
 * Round-trips text through ClipboardUtil on the Robolectric clipboard: copy then getText returns
 * the same text, parseText pulls the link out of a share text and trims spaces around plain text,
 * and after clear getText gives an empty string rather than null.
 */
package com.evririx.jw.core.clipboard;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardUtilTest {

    @Test
    public void copiedShareTextGivesItsLinkUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        String share = "【夏季连衣裙】https://m.tb.cn/h.abc123 点击链接，再选择浏览器打开";
        ClipboardUtil.copy(context, share);
        assertEquals(share, ClipboardUtil.getText(context));
        assertEquals("https://m.tb.cn/h.abc123", ClipboardUtil.parseText(ClipboardUtil.getText(context)));
        assertEquals("连衣裙", ClipboardUtil.parseText(" 连衣裙 "));

        ClipboardUtil.clear(context);
        assertEquals("", ClipboardUtil.getText(context));
    }
}
