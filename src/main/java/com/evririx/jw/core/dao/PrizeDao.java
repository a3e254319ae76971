/*
 * Saves and updates PrizeBean records for a uid through background transactions on a cached Realm.
 * Each kind of write has its own task field, so close() can cancel the latest save and the latest
 * update after the base cleanup.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.rotary.PrizeBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;

public class PrizeDao extends BaseDao<PrizeBean> {

    private Realm realm;
    private RealmAsyncTask updateTask;
    private RealmAsyncTask saveTask;

    /**
     * Sets ltype to 1 on the first prize for uid unless it is already 1; when no row matches
     * nothing changes.
     */
    public void markPrizeTaken(String uid){
        updateTask = realm.executeTransactionAsync(realm->{
            RealmQuery<PrizeBean> query = realm.where(PrizeBean.class);
            query.equalTo("uid", uid);
            PrizeBean prizeBean = query.findFirst();
            if(prizeBean!=null&&prizeBean.getLtype()!=1){
                prizeBean.setLtype(1);
                realm.copyToRealmOrUpdate(prizeBean);
            }
        });
    }

    /**
     * Builds an unmanaged bean on the caller thread; unmanaged objects are not bound to a thread,
     * so the background lambda can copy it in, replacing any stored row with the same primary key.
     */
    public void savePrize(String uid, int times, int ctype, int ltype, float zmoney) {
        PrizeBean prizeBean = new PrizeBean();
        prizeBean.setUid(uid);
        prizeBean.setTimes(times);
        prizeBean.setCtype(ctype);
        prizeBean.setLtype(ltype);
        prizeBean.setZmoney(zmoney);

        saveTask = realm.executeTransactionAsync(realm->{
            realm.copyToRealmOrUpdate(prizeBean);
        });
    }

    @Override
    public Class<PrizeBean> getModelClass() {
        return PrizeBean.class;
    }

    @Override
    public Realm getRealm() {
        if (this.realm == null) {
            this.realm = BaseApplication.getRealm();
        }
        return realm;
    }

    @Override
    public void close() {
        super.close();
        if(saveTask!=null){
            saveTask.cancel();
            saveTask = null;
        }
        if(updateTask!=null){
            updateTask.cancel();
            updateTask = null;
        }
    }
}
