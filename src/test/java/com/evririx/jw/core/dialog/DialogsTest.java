/*
 * Drives three dialogs in a Robolectric activity through one shared listener that logs show and
 * close events and collects every clicked view. The keyword dialog must show its keyword, report
 * the search button, and close on cancel without a click report. The reward dialog must tag its
 * buttons 0 and 1 and show or hide its ad container. The agreement dialog must offer two clickable
 * policy spans tagged 0 and 1 and an agree button tagged 3 that leaves it open.
 */
package com.evririx.jw.core.dialog;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evririx.jw.core.R;
import com.evririx.jw.core.view.dialog.DialogListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Lifecycle callbacks in call order, kept as strings so the whole sequence can be compared in
     * one assertion.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Views passed to onClick; their tags tell which control fired.
     */
    private final List<View> clicked = new ArrayList<>();

    private final DialogListener listener = new DialogListener() {
        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClick(View view) {
            clicked.add(view);
        }

        @Override
        public void onClose() {
            events.add("close");
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the dialogs have a
        // running activity to show in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void keywordDialogReportsSearchAndCancelOnlyCloses() {
        KeywordDialog dialog = new KeywordDialog(activity, "连衣裙");
        dialog.setListener(listener);
        dialog.showDialog();
        ShadowLooper.idleMainLooper();
        assertEquals("连衣裙", ((TextView) dialog.findViewById(R.id.d_keyword_text)).getText().toString());

        View search = dialog.findViewById(R.id.d_keyword_search);
        search.performClick();
        assertEquals(1, clicked.size());
        assertEquals(search, clicked.get(0));

        dialog.findViewById(R.id.d_keyword_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Still one entry: cancel dismisses the dialog without going through onClick.
        assertEquals(1, clicked.size());
        assertEquals("[show, close]", events.toString());
    }

    @Test
    public void rewardDialogTagsItsButtonsAndHoldsTheAd() {
        RewardDialog dialog = new RewardDialog(activity);
        dialog.setListener(listener);
        // The ad view is added before the dialog is shown, and its container is expected to be
        // visible once shown.
        dialog.addAdView(new View(activity));
        dialog.showDialog();
        View ad = dialog.findViewById(R.id.d_reward_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());

        dialog.findViewById(R.id.d_reward_stay).performClick();
        dialog.findViewById(R.id.d_reward_exit).performClick();
        assertEquals(0, clicked.get(0).getTag());
        assertEquals(1, clicked.get(1).getTag());

        dialog.removeAdView();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void agreementPolicyTitlesReportWhichPolicy() {
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.setListener(listener);
        dialog.showDialog();
        TextView policy = dialog.findViewById(R.id.d_argu_policy);
        Spanned text = (Spanned) policy.getText();
        // The two policy links are spans inside one TextView, not child views, so they are found
        // and clicked through the span objects.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);

        spans[0].onClick(policy);
        assertEquals(0, clicked.get(0).getTag());
        spans[1].onClick(policy);
        assertEquals(1, clicked.get(1).getTag());
        dialog.findViewById(R.id.d_argu_agree).performClick();
        assertEquals(3, clicked.get(2).getTag());
        // Agree reports tag 3 but does not dismiss the dialog.
        assertTrue(dialog.isShowing());
    }
}
