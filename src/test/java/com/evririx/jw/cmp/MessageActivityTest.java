/*
 * Checks MessageActivity against messages stored through MessageDao, and holds the static helpers
 * other screen tests import: freshRealm, idle, waitFor and tap. Messages are inserted and the
 * looper idled before the activity is built. A row tap, the two popup menu entries and the back
 * button are then driven in turn, with unreadCount, the message list and the result intent checked
 * after each step.
 */
package com.evririx.jw.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evririx.app.MainApplication;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dao.MessageDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Messages: newest first, one read by opening it, all marked read, all deleted, and the result
 * the callers read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MessageActivityTest {

    /** A fresh store for each test. */
    static void freshRealm() {
        // A name made unique by System.nanoTime gives each call its own Realm, so rows from
        // earlier tests are not seen by later ones.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("cmp" + System.nanoTime()).build());
    }

    static void idle() {
        // Runs everything queued on the main looper, such as posted UI work and notifications
        // delivered there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Same as DetailActivityTest.waitFor: at most 400 rounds of 25 ms, idling the main looper
        // after each sleep, then fails with "timed out".
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lays the list out and taps the view childId (the row itself for 0) of the row at position. */
    static void tap(RecyclerView list, int position, int childId) {
        // RecyclerView binds no view holders until measured and laid out. An exact 1080 width and
        // up to 20000 height lays out the rows, and a position that still falls outside the layout
        // yields a null holder, making the next line throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Idling applies whatever the click posted before the caller asserts.
        idle();
    }

    private static MessageBean message(String sid, String date) {
        MessageBean message = new MessageBean();
        message.setSid(sid);
        message.setSname("goods " + sid);
        message.setDate(date);
        return message;
    }

    @Before
    public void setUp() {
        freshRealm();
    }

    /**
     * Opens the menu popup, taps the entry at position and expects the popup dismissed; the test
     * uses position 0 to mark all read and 1 to delete all.
     */
    private static void menu(MessageActivity activity, int position) {
        activity.mMenu.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.menu_recycler_view), position, R.id.menu_item_text);
        assertTrue(!popup.isShowing());
    }

    @Test
    public void readMarkAllReadDeleteAll() {
        MessageDao dao = new MessageDao();
        dao.insert(message("6018", "2024-05-01 08:00:00"));
        dao.insert(message("6006", "2024-05-03 08:00:00"));
        dao.insert(message("6013", "2024-05-02 08:00:00"));
        idle();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idle();
        // 6006 has the latest date, so it leads, and none of the three has been opened yet.
        assertEquals("6006", activity.messages.get(0).getSid());
        assertEquals(3, activity.unreadCount);

        // Opening a row starts the detail and marks that message read, so unreadCount drops from 3
        // to 2.
        tap(activity.mRecyclerView, 0, R.id.msg_item_layout);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6006", JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSid());
        assertEquals(2, activity.unreadCount);

        menu(activity, 0);
        assertEquals(0, activity.unreadCount);
        // After mark-all, state 1 is checked on the last row, position 2.
        assertEquals(1, activity.messages.get(2).getState());

        menu(activity, 1);
        // Delete-all is expected to null the messages field and empty the adapter, not just clear
        // the list.
        assertNull(activity.messages);
        assertEquals(0, activity.adapter.getData().size());

        activity.mBack.performClick();
        idle();
        // Back is expected to finish with result code 456, checked true and an unread count of 0.
        assertEquals(456, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("checked", false));
        assertEquals(0, result.getIntExtra("unread", -1));
        assertTrue(activity.isFinishing());
    }
}
