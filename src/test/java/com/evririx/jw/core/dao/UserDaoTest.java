/*
 * Exercises the user store against an empty Realm database: a user is saved asynchronously, its
 * token is updated, its wechat field is set by id, and then it is deleted. The main looper is
 * drained after each call so queued work and callbacks finish before the stored user is read back.
 */
package com.evririx.jw.core.dao;

import android.app.Application;

import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.callback.ResultCallback;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDaoTest {
    /**
     * Set only inside the insert callback, so it shows that onComplete really ran.
     */
    private boolean saved;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Appending System.nanoTime to the name gives every test its own database, so no stored
        // user carries over between tests.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(getClass().getName() + System.nanoTime()).build());
    }

    @Test
    public void userSavedUpdatedAndDeleted() {
        UserDao dao = new UserDao();
        UserBean user = new UserBean();
        user.setPid("p1");
        user.setUtoken("old");
        dao.insertAsync(user, new ResultCallback<UserBean>() {
            @Override
            public void onComplete() {
                saved = true;
            }
        });
        // Runs everything queued on the main looper, so the insert callback has fired before saved
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(saved);

        user.setUtoken("new");
        dao.updateUser(user);
        ShadowLooper.idleMainLooper();
        assertEquals("new", dao.getUser().getUtoken());

        // The callback is null, so this step is judged only by the stored result.
        dao.updateWechat("p1", "wx", null);
        ShadowLooper.idleMainLooper();
        assertEquals("wx", dao.getUser().getWechat());

        dao.deleteUser("p1");
        ShadowLooper.idleMainLooper();
        assertNull(dao.getUser());
    }
}
