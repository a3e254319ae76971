/*
 * Starts GuideActivity under Robolectric and checks that a click on the guide_back view makes it
 * finish; isFinishing is false before the click, so the change comes from the click alone.
 */
package com.evririx.jw.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideActivityTest {

    @Test
    public void backButtonClosesTheGuide() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.guide_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
