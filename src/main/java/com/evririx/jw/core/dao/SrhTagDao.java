/*
 * Keeps SrhTagBean search tags and lists them newest first; getRealm() fetches an instance from
 * BaseApplication on every call instead of caching it.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.SrhTagBean;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SrhTagDao extends BaseDao {
    private Realm realm;

    public SrhTagDao(){
        super();
    }

    @Override
    public void deleteAll() {
        super.deleteAll();
    }

    @Override
    public void insert(RealmObject t) {
        super.insert(t);
    }

    @Override
    public Class<SrhTagBean> getModelClass() {
        return SrhTagBean.class;
    }

    @Override
    public Realm getRealm() {
        this.realm = BaseApplication.getRealm();
        return realm;
    }

    /**
     * Reads all tags synchronously, sorts them by date descending and returns a list view over the
     * whole sorted result, backed by the managed results; an empty table gives an empty list.
     */
    public List<SrhTagBean> getTagsByDateDesc(){
        RealmResults<SrhTagBean> results = realm.where(SrhTagBean.class).findAll();
        RealmResults<SrhTagBean> sorted = results.sort("date", Sort.DESCENDING);

        return sorted.subList(0, sorted.size());
    }

}
