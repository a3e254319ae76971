/*
 * Manages WareBean rows keyed by sid on a cached Realm, with browsed and collected flags behind
 * two history lists. Flag and link updates are background transactions that find the row by sid
 * and skip it when missing. The loaders filter the base live query on each change and pass
 * managed, dtime-sorted results to ResultCallback. All writes share one task field, so close()
 * cancels only the latest before detaching listeners and closing the Realm.
 */
package com.evririx.jw.core.dao;

import android.text.TextUtils;

import com.evririx.jw.core.callback.ResultCallback;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class WareDao extends BaseDao{
    private Realm realm;
    private RealmAsyncTask updateTask;

    public WareDao() {
        super();
    }

    /**
     * field is the Realm field name compared with val; a name the model lacks makes Realm's query
     * throw. Runs synchronously and returns null when nothing matches.
     */
    public WareBean findWareByField(String field, String val){
        RealmQuery<WareBean> query = realm.where(WareBean.class);
        query.equalTo(field, val);

        return query.findFirst();
    }

    @Override
    public void addChangeListener(RealmChangeListener listener) {
        super.addChangeListener(listener);
    }

    @Override
    public void insert(RealmObject t){
        super.insert(t);
    }

    /**
     * Each link or token argument replaces the stored value only when non-empty, so passing null
     * or an empty string keeps that field as it was.
     */
    public void updateLinks(String sid, String appLink, String h5Link, String token) {
        updateTask = realm.executeTransactionAsync(realm-> {
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("sid", sid);
            WareBean bean = query.findFirst();
            if (bean != null) {
                if(!TextUtils.isEmpty(appLink)) bean.setCrslink(appLink);
                if(!TextUtils.isEmpty(h5Link)) bean.setCrllink(h5Link);
                if(!TextUtils.isEmpty(token)) bean.setCrtoken(token);
                realm.copyToRealmOrUpdate(bean);
            }
        });
    }

    /**
     * Returning early when the flag already matches still ends the transaction normally, so
     * callback still runs. Unlike setCollected, dtime is left unchanged. The callback goes to
     * Realm as given.
     */
    public void setBrowsed(String sid, final boolean browsed, Realm.Transaction.OnSuccess callback) {
        updateTask = realm.executeTransactionAsync(realm-> {
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("sid", sid);
            WareBean bean = query.findFirst();
            if (bean != null) {
                if(bean.isBrowsed()==browsed) return;
                bean.setBrowsed(browsed);
                realm.copyToRealmOrUpdate(bean);
            }
        }, callback);
    }

    @Override
    public Class<WareBean> getModelClass() {
        return WareBean.class;
    }

    /**
     * The cast is needed because WareDao extends the raw BaseDao. Results are managed and live:
     * two browsed rows whose dtime times are 10:00 and 09:00 arrive as [10:00, 09:00].
     */
    public void loadBrowsed(ResultCallback<WareBean> callback) {
        addChangeListener(results -> {
            RealmQuery<WareBean> query = ((RealmResults<WareBean>) results).where();
            query.equalTo("browsed", true);
            query.sort("dtime", Sort.DESCENDING);
            RealmResults<WareBean> sorted = query.findAll();
            if(callback!=null) callback.onListResult(sorted);
        });
    }

    /**
     * Sets the flag and, on a real change, stamps dtime; a row already in the requested state
     * keeps its old dtime.
     */
    public void setCollected(String sid, final boolean collected, Realm.Transaction.OnSuccess callback) {
        updateTask = realm.executeTransactionAsync(realm-> {
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("sid", sid);
            WareBean bean = query.findFirst();
            if (bean != null) {
                if(bean.isCollected()==collected) return;
                bean.setCollected(collected);
                // Because the pattern is fixed-width and runs from year down to second, comparing
                // dtime text gives the same order as comparing times, which the dtime sorts in the
                // loaders depend on.
                bean.setDtime(AppUtils.getDate("yyyy-MM-dd HH:mm:ss"));
                realm.copyToRealmOrUpdate(bean);
            }
        }, ()->{
            if(callback!=null) callback.onSuccess();
        });
    }

    @Override
    public Realm getRealm() {
        if(this.realm==null){
            this.realm = BaseApplication.getRealm();
        }
        return realm;
    }

    /**
     * Same live filter as loadBrowsed but on collected, so the most recently collected rows come
     * first, since setCollected stamps dtime.
     */
    public void loadCollected(ResultCallback<WareBean> callback) {
        addChangeListener(results -> {
            RealmQuery<WareBean> query = ((RealmResults<WareBean>) results).where();
            query.equalTo("collected", true);
            query.sort("dtime", Sort.DESCENDING);
            RealmResults<WareBean> sorted = query.findAll();
            if(callback!=null) callback.onListResult(sorted);
        });
    }

    @Override
    public void close() {
        super.close();
        if(updateTask!=null) updateTask.cancel();
        if(realm!=null) realm.close();
    }

    /**
     * Clears browsed on every browsed row in one transaction; collected and dtime are untouched,
     * so the collected list keeps its order.
     */
    public void clearBrowsed() {
        updateTask = realm.executeTransactionAsync(realm->{
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("browsed", true);
            List<WareBean> beans = query.findAll();
            if(beans!=null&&beans.size()>0){
                for(WareBean b: beans){
                    b.setBrowsed(false);
                }
                realm.insertOrUpdate(beans);
            }
        });
    }

    /**
     * Clears collected on every collected row in one transaction; dtime keeps the old collect time
     * and browsed is left as it was.
     */
    public void clearCollected() {
        updateTask = realm.executeTransactionAsync(realm->{
            RealmQuery<WareBean> query = realm.where(WareBean.class);
            query.equalTo("collected", true);
            List<WareBean> beans = query.findAll();
            if(beans!=null&&beans.size()>0){
                for(WareBean b: beans){
                    b.setCollected(false);
                }
                realm.insertOrUpdate(beans);
            }
        });
    }
}
