/*
 * Stores DtkDetailBean records and looks them up by goods id. Unlike the DAOs that cache their
 * Realm, getRealm() fetches an instance from BaseApplication on every call, and close() closes
 * whichever instance the field holds.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.convert.DtkDetailBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmObject;
import io.realm.RealmQuery;

public class DtkDetailDao extends BaseDao {
    private Realm realm;
    private RealmAsyncTask asyncTask;

    /**
     * Synchronous first match on goodsId, or null; uses the instance from construction or from the
     * latest getRealm() call.
     */
    public DtkDetailBean findByGoodsId(String goodsId){
        RealmQuery<DtkDetailBean> query = realm.where(DtkDetailBean.class);
        query.equalTo("goodsId", goodsId);

        return query.findFirst();
    }

    @Override
    public void insert(RealmObject t) {
        super.insert(t);
    }


    @Override
    public Class<DtkDetailBean> getModelClass() {
        return DtkDetailBean.class;
    }

    @Override
    public Realm getRealm() {
        // Overwritten on each call; base-class writes call this too, so the field tracks the last
        // instance obtained.
        this.realm = BaseApplication.getRealm();
        return this.realm;
    }

    @Override
    public void close() {
        super.close();
        if(this.asyncTask!=null) asyncTask.cancel();
        if(this.realm!=null){
            realm.close();
            realm=null;
        }
    }
}
