/*
 * Checks that ActiveDao finds no entry for today until one dated today is inserted.
 */
package com.evririx.jw.core.dao;

import android.app.Application;

import com.evririx.jw.core.bean.ActiveBean;
import com.evririx.jw.core.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveDaoTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Realm.init must run before the configuration is built; naming the file by class and
        // System.nanoTime gives each test a new, empty database.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(getClass().getName() + System.nanoTime()).build());
    }

    @Test
    public void todaysActiveIsFoundOnceInserted() {
        ActiveDao dao = new ActiveDao();
        assertNull(dao.findActiveByDate());
        ActiveBean active = new ActiveBean();
        // Today's date in yyyy-MM-dd form, the date findActiveByDate is expected to match.
        active.setDate(AppUtils.getDate("yyyy-MM-dd"));
        dao.insert(active);
        // Runs any work the insert posted to the main looper before the lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(dao.findActiveByDate());
    }
}
