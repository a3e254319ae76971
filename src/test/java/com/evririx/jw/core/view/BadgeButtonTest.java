/*
 * Renders a badge button into a bitmap and samples one pixel inside the area where the badge is
 * drawn. The pixel must be red while the unread count is 3 and must not be red once the count is
 * set to 0.
 */
package com.evririx.jw.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeButtonTest {

    /**
     * Draws the laid-out button into an off-screen ARGB bitmap of the same size and reads a point
     * scaled by screen density; for this 200 px wide button at density 1 that is x = 100 - 4 = 96
     * and y = top padding + 7.
     */
    private static int badgePixel(BadgeButton button) {
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        float density = button.getResources().getDisplayMetrics().density;
        // The badge's left edge is at width / 2 minus half its width, its top at the top padding.
        return bitmap.getPixel(button.getWidth() / 2 - (int) (4 * density), button.getPaddingTop() + (int) (7 * density));
    }

    @Test
    public void unreadCountShowsABadgeUntilItDropsToZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BadgeButton button = new BadgeButton(activity);
        button.setButtonDrawable(null);
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        // Fixed measure and layout give the button a 200 by 120 size, which badgePixel needs
        // because it sizes the bitmap from getWidth and getHeight, and Bitmap.createBitmap rejects
        // a zero size.
        button.layout(0, 0, 200, 120);

        button.setUnreadMessage(3);
        assertEquals(Color.RED, badgePixel(button));

        button.setUnreadMessage(0);
        assertNotEquals(Color.RED, badgePixel(button));
    }
}
