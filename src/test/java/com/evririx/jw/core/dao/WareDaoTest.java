/*
 * Checks the ware store's browsing history and favourites on a separate Realm database for each
 * test. Wares are inserted as browsed with a time string and read back through a list callback
 * after the main looper is drained. The tests expect newest-first order, an empty list after
 * clearing, and a time stamp in a fixed format after collecting.
 */
package com.evririx.jw.core.dao;

import android.app.Application;

import com.evririx.jw.core.bean.WareBean;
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
public class WareDaoTest {
    /**
     * Holds the latest list delivered to the callback; each delivery replaces its contents instead
     * of appending.
     */
    private final List<WareBean> found = new ArrayList<>();
    private final ResultCallback<WareBean> callback = new ResultCallback<WareBean>() {
        @Override
        public void onListResult(List<WareBean> list) {
            found.clear();
            found.addAll(list);
        }
    };

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(getClass().getName() + System.nanoTime()).build());
    }

    /**
     * Every ware built here is marked as browsed, so each insert in these tests counts toward the
     * browsed list.
     */
    private static WareBean ware(String sid, String dtime) {
        WareBean ware = new WareBean();
        ware.setSid(sid);
        ware.setBrowsed(true);
        ware.setDtime(dtime);
        return ware;
    }

    @Test
    public void browsedWaresComeNewestFirst() {
        WareDao dao = new WareDao();
        dao.insert(ware("1", "2024-05-01 10:00:00"));
        dao.insert(ware("2", "2024-05-02 10:00:00"));
        dao.loadBrowsed(callback);
        ShadowLooper.idleMainLooper();
        assertEquals(2, found.size());
        // Ware "2" has the later time string, so newest-first order puts it at index 0.
        assertEquals("2", found.get(0).getSid());

        // found only changes inside onListResult, so it can reach zero only if the callback given
        // to loadBrowsed is called again after the clear.
        dao.clearBrowsed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, found.size());
    }

    @Test
    public void collectingStampsTimeAndListsTheWare() {
        WareDao dao = new WareDao();
        dao.insert(ware("7", "2024-05-01 10:00:00"));
        dao.setCollected("7", true, null);
        dao.loadCollected(callback);
        ShadowLooper.idleMainLooper();
        assertEquals(1, found.size());
        assertTrue(dao.findWareByField("sid", "7").isCollected());
        // Only the yyyy-MM-dd HH:mm:ss shape of the stamp is checked, not its value.
        assertTrue(found.get(0).getDtime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
