/*
 * Checks CopPrizeDao's red-packet lookup and marking on a fresh Realm: two prizes of phone 138 and
 * one of phone 139 are inserted, findEarliestRedPacket must return only the two of 138 with the
 * older first, and markRedPacketUsed must mark just one of them.
 */
package com.evririx.jw.core.dao;

import android.app.Application;

import com.evririx.jw.core.bean.rotary.CopPrize;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CopPrizeDaoTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(getClass().getName() + System.nanoTime()).build());
    }

    /**
     * Every prize gets the same sname, so phone and dtime are the only fields that differ between
     * rows.
     */
    private static CopPrize prize(String phone, String dtime) {
        CopPrize prize = new CopPrize();
        prize.setPhone(phone);
        prize.setSname("现金红包");
        prize.setDtime(dtime);
        return prize;
    }

    @Test
    public void redPacketsOfOnePhoneOldestFirstAndMarkedUsed() {
        CopPrizeDao dao = new CopPrizeDao();
        dao.insert(prize("138", "2024-05-02 09:00:00"));
        // The older prize is inserted second, so the order checked below comes from the query, not
        // from insertion order.
        dao.insert(prize("138", "2024-05-01 09:00:00"));
        dao.insert(prize("139", "2024-04-01 09:00:00"));
        List<CopPrize> prizes = new ArrayList<>();
        dao.findEarliestRedPacket("138", new ResultCallback<CopPrize>() {
            @Override
            public void onListResult(List<CopPrize> list) {
                prizes.clear();
                prizes.addAll(list);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(2, prizes.size());
        assertEquals("2024-05-01 09:00:00", prizes.get(0).getDtime());

        dao.markRedPacketUsed("138");
        ShadowLooper.idleMainLooper();
        // States such as 0 and 1 sum to 1, so the check accepts whichever of the two prizes was
        // marked, as long as only one was; the list shows the change once the looper has run.
        assertEquals(1, prizes.get(0).getState() + prizes.get(1).getState());
    }
}
