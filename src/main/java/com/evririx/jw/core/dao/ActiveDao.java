/*
 * Data access for ActiveBean records on a Realm taken from BaseApplication and cached in a field;
 * the date lookup runs synchronously on the caller's thread.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.ActiveBean;
import com.evririx.jw.core.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

public class ActiveDao extends BaseDao {
    private Realm realm;

    public ActiveDao(){
        super();
    }

    @Override
    public void insert(RealmObject t) {
        super.insert(t);
    }


    @Override
    public Class<ActiveBean> getModelClass() {
        return ActiveBean.class;
    }

    @Override
    public Realm getRealm() {
        // BaseDao's constructor calls this method, so the field is already set when any lookup in
        // this class runs.
        if(this.realm ==null){
            this.realm = BaseApplication.getRealm();
        }
        return realm;
    }

    /**
     * Returns the first record whose date field equals the string AppUtils.getDate gives for the
     * yyyy-MM-dd pattern, or null when none matches.
     */
    public ActiveBean findActiveByDate(){
        String date = AppUtils.getDate("yyyy-MM-dd");
        RealmQuery<ActiveBean> query = realm.where(ActiveBean.class);
        query.equalTo("date", date);

        return query.findFirst();
    }
}
