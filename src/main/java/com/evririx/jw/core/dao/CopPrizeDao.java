/*
 * Reads and updates CopPrize rows for a phone number on a Realm cached in a field. The lookups are
 * async queries whose change listener reports through ResultCallback, so a callback can fire again
 * whenever matching rows change. The red-packet update runs as a background transaction. close()
 * adds cancelling the latest update to the base cleanup.
 */
package com.evririx.jw.core.dao;

import android.text.TextUtils;

import com.evririx.jw.core.callback.ResultCallback;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.rotary.CopPrize;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class CopPrizeDao extends BaseDao{

    private Realm realm;
    private RealmAsyncTask updateTask;
    @Override
    public void insert(RealmObject t) {
        super.insert(t);
    }

    /**
     * Matches by phone and the fixed sname literal, takes the first hit and sets its state to 1. A
     * row already at 1, or no matching row, leaves the data unchanged. The lambda runs on Realm's
     * background thread with its own instance.
     */
    public void markRedPacketUsed(String phone){
        updateTask = realm.executeTransactionAsync(realm-> {
                RealmQuery<CopPrize> query = realm.where(CopPrize.class);
                query.equalTo("phone", phone);
                query.and();
                query.equalTo("sname", "现金红包");
                CopPrize copPrize = query.findFirst();
                if(copPrize!=null){
                    if(copPrize.getState()==1) return;
                    copPrize.setState(1);
                    realm.copyToRealmOrUpdate(copPrize);
                }
            });
    }


    /**
     * Reports onComplete when at least one row matches both phone and the fixed sname, otherwise
     * onFail(null); this check repeats on each change to the results.
     */
    public void checkRedPacket(String phone, ResultCallback<CopPrize> callback) {
        RealmQuery<CopPrize> query = realm.where(CopPrize.class);
        query.equalTo("phone", phone);
        query.and();
        query.equalTo("sname", "现金红包");

        RealmResults<CopPrize> results = query.findAllAsync();
        results.addChangeListener(copPrizes -> {
            if (copPrizes != null && copPrizes.size()>0) {
                if (callback != null) {
                    callback.onComplete();
                }
            }else{
                if (callback != null) {
                    callback.onFail(null);
                }
            }
        });
    }

    @Override
    public Class<CopPrize> getModelClass() {
        return CopPrize.class;
    }

    /**
     * An empty phone or the literal text "null" fails at once with onFail(null). Otherwise every
     * row for the phone, of any sname, is re-sorted by dtime ascending on each update and passed
     * on as a managed list, earliest first. An empty list is passed through rather than reported
     * as a failure.
     */
    public void findEarliestRedPacket(String phone, final ResultCallback<CopPrize> callback){
        if(TextUtils.isEmpty(phone)||phone.equals("null")) {
            if (callback != null) {
                callback.onFail(null);
            }
            return;
        }
        RealmQuery<CopPrize> query = realm.where(CopPrize.class);
        query.equalTo("phone", phone);

        RealmResults<CopPrize> results = query.findAllAsync();
        results.addChangeListener(copPrizes->{
            RealmQuery<CopPrize> sorted = copPrizes.where();
            sorted.sort("dtime", Sort.ASCENDING);
            RealmResults<CopPrize> prizes = sorted.findAll();

            if (callback != null) {
                callback.onListResult(prizes);
            }
        });

    }

    @Override
    public Realm getRealm() {
        // Lazily set; BaseDao's constructor calls this, so the query methods above find the field
        // filled.
        if(this.realm==null){
            realm = BaseApplication.getRealm();
        }
        return realm;
    }

    @Override
    public void close() {
        super.close();
        if(updateTask!=null){
            updateTask.cancel();
            updateTask = null;
        }
    }
}
