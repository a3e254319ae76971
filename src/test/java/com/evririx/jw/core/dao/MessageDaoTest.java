/*
 * Checks MessageDao on a fresh Realm per test: messages load newest first, marking read and
 * deleting all reach the same loadMessages callback, and after markAllRead loadLatestMessage
 * delivers only the newest message. Callbacks write into the shared messages list and failed flag,
 * and ShadowLooper.idleMainLooper runs work posted to the main looper before each check.
 */
package com.evririx.jw.core.dao;

import android.app.Application;

import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.callback.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDaoTest {
    /**
     * Filled by the callbacks; JUnit gives each test a new instance, so it starts empty in each
     * test.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    private boolean failed;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(getClass().getName() + System.nanoTime()).build());
    }

    private static MessageBean message(String sid, String date) {
        MessageBean message = new MessageBean();
        message.setSid(sid);
        message.setDate(date);
        return message;
    }

    @Test
    public void messagesNewestFirstAndMarkedRead() {
        MessageDao dao = new MessageDao();
        dao.insert(message("a", "2024-05-01 08:00:00"));
        dao.insert(message("b", "2024-05-03 08:00:00"));
        // This callback is expected to hear later changes too: the markAsRead and deleteAll
        // further down are checked through it.
        dao.loadMessages(new ResultCallback<MessageBean>() {
            @Override
            public void onListResult(List<MessageBean> list) {
                messages.clear();
                messages.addAll(list);
            }

            @Override
            public void onFail(Throwable throwable) {
                failed = true;
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("b", messages.get(0).getSid());
        // Message "a" is the older one, so it sits second and is still unread with state 0.
        assertEquals(0, messages.get(1).getState());

        dao.markAsRead("a");
        ShadowLooper.idleMainLooper();
        assertEquals(1, messages.get(1).getState());

        dao.deleteAll();
        ShadowLooper.idleMainLooper();
        // After deleteAll the same callback must get onFail.
        assertTrue(failed);
    }

    @Test
    public void markAllReadLeavesNoUnread() {
        MessageDao dao = new MessageDao();
        dao.insert(message("a", "2024-05-01 08:00:00"));
        dao.insert(message("c", "2024-05-03 08:00:00"));
        dao.insert(message("b", "2024-05-02 08:00:00"));
        dao.markAllRead();
        dao.loadLatestMessage(new ResultCallback<MessageBean>() {
            @Override
            public void onResult(MessageBean latest) {
                messages.add(latest);
            }

            @Override
            public void onListResult(List<MessageBean> list) {
                messages.addAll(list);
            }
        });
        // onResult and onListResult both add to the same list, so a size of 1 means onResult
        // delivered "c" and onListResult added nothing.
        ShadowLooper.idleMainLooper();
        // the newest message, and no unread one
        assertEquals(1, messages.size());
        assertEquals("c", messages.get(0).getSid());
    }
}
