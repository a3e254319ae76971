/*
 * Checks SrhTagDao ordering and clearing: three tags inserted out of date order come back newest
 * first from getTagsByDateDesc, and deleteAll leaves none.
 */
package com.evririx.jw.core.dao;

import android.app.Application;

import com.evririx.jw.core.bean.SrhTagBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SrhTagDaoTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(getClass().getName() + System.nanoTime()).build());
    }

    @Test
    public void tagsNewestFirstUntilCleared() {
        SrhTagDao dao = new SrhTagDao();
        // Dates go in as first, third, second, so a newest-first result must reorder them rather
        // than keep insertion order.
        for (String date : new String[]{"2024-05-01 10:00:00", "2024-05-03 10:00:00", "2024-05-02 10:00:00"}) {
            SrhTagBean tag = new SrhTagBean();
            tag.setKeyword("kw " + date);
            tag.setDate(date);
            dao.insert(tag);
        }
        // Runs work the inserts posted to the main looper before the tags are read.
        ShadowLooper.idleMainLooper();
        assertEquals("2024-05-03 10:00:00", dao.getTagsByDateDesc().get(0).getDate());
        assertEquals(3, dao.getTagsByDateDesc().size());

        dao.deleteAll();
        ShadowLooper.idleMainLooper();
        // After deleteAll the query must give an empty list, not null, since size() is called on
        // it.
        assertEquals(0, dao.getTagsByDateDesc().size());
    }
}
