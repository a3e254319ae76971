/*
 * Stores UserBean rows keyed by pid on a Realm cached in a field. Updates and deletes run as
 * background transactions that find the user by pid and do nothing when it is absent, while
 * getUser() reads synchronously. Its addChangeListener watches a single object instead of a result
 * list, and close() cancels the latest update and delete and then closes the Realm.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.callback.ResultCallback;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.user.UserBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmQuery;

public class UserDao extends BaseDao {

    private Realm realm;
    /**
     * updateUser and updateWechat share updateTask, so close() cancels only whichever ran last.
     */
    private RealmAsyncTask updateTask, deleteUserTask;

    @Override
    public void deleteAll() {
        super.deleteAll();
    }

    /**
     * Copies only login time, token, zwechat, wechat and points onto the stored user with the same
     * pid; other stored fields keep their values.
     */
    public void updateUser(UserBean user){
        updateTask = realm.executeTransactionAsync(realm -> {
            RealmQuery<UserBean> query = realm.where(UserBean.class);
            query.equalTo("pid", user.getPid());
            UserBean userBean = query.findFirst();
            if(userBean!=null){
                userBean.setLoginTime(user.getLoginTime());
                userBean.setUtoken(user.getUtoken());
                userBean.setZwechat(user.getZwechat());
                userBean.setWechat(user.getWechat());
                userBean.setPoints(user.getPoints());
            }
        });
    }

    @Override
    public void addChangeListener(RealmChangeListener listener) {
        UserBean user = realm.where(UserBean.class).findFirstAsync();
        user.addChangeListener(listener);
    }

    @Override
    public void insertAsync(RealmObject t, ResultCallback callback) {
        super.insertAsync(t, callback);
    }

    public void deleteUser(String pid){
        deleteUserTask = realm.executeTransactionAsync(realm -> {
            RealmQuery<UserBean> query = realm.where(UserBean.class);
            query.equalTo("pid", pid);
            UserBean userBean = query.findFirst();
            if(userBean!=null) userBean.deleteFromRealm();
        });
    }

    /**
     * The success callback runs after commit, also when no user matched the pid.
     */
    public void updateWechat(String pid, final String wechat, Realm.Transaction.OnSuccess callback){
        this.updateTask = this.realm.executeTransactionAsync(realm-> {
            RealmQuery<UserBean> query = realm.where(UserBean.class);
            query.equalTo("pid", pid);
            UserBean user = query.findFirst();
            if (user != null) {
                user.setWechat(wechat);
                realm.copyToRealmOrUpdate(user);
            }
        }, callback);
    }

    @Override
    public Class<UserBean> getModelClass() {
        return UserBean.class;
    }

    @Override
    public Realm getRealm() {
        if(realm==null){
            realm = BaseApplication.getRealm();
        }
        return realm;
    }

    @Override
    public void close() {
        super.close();
        if(deleteUserTask !=null){
            deleteUserTask.cancel();
        }

        if(updateTask!=null){
            updateTask.cancel();
        }

        if(realm!=null){
            realm.close();
        }
    }

    /**
     * Synchronous on the caller's thread; null when no user is stored.
     */
    public UserBean getUser(){
        return realm.where(UserBean.class).findFirst();
    }
}
