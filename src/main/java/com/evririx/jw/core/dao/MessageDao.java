/*
 * Manages MessageBean messages. Live queries over all messages pass sorted or filtered subsets to
 * ResultCallback, and background transactions change the state field from 0 to 1. Both loaders
 * register through the base addChangeListener, so close() detaches them before closing the cached
 * Realm. Their callbacks fire on the first query result and again on every change to the message
 * table.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.callback.ResultCallback;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.MessageBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MessageDao extends BaseDao<MessageBean> {
    private Realm realm;
    private RealmAsyncTask updateTask;

    /**
     * Sets state 1 on the first message whose sid equals id; when none matches nothing changes.
     */
    public void markAsRead(String id){
        updateTask = realm.executeTransactionAsync(realm->{
            RealmQuery<MessageBean> query = realm.where(MessageBean.class);
            query.equalTo("sid", id);
            MessageBean bean = query.findFirst();
            if(bean!=null){
                bean.setState(1);
                realm.copyToRealmOrUpdate(bean);
            }
        });
    }

    @Override
    public Class<MessageBean> getModelClass() {
        return MessageBean.class;
    }

    /**
     * Sorts newest date first, then copyFromRealm makes unmanaged copies that stay readable after
     * the Realm closes. An empty table gives onFail(null) instead of an empty list.
     */
    public void loadMessages(ResultCallback<MessageBean> callback){
        addChangeListener(results -> {
            RealmResults<MessageBean> sorted = results.sort("date", Sort.DESCENDING);
            if(sorted!=null&&sorted.size()>0){
                List<MessageBean> list = realm.copyFromRealm(sorted);
                if(list!=null&&list.size()>0){
                    if(callback!=null) callback.onListResult(list);
                }else{
                    if(callback!=null) callback.onFail(null);
                }
            }else{
                if(callback!=null) callback.onFail(null);
            }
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
     * Passes the newest message to onResult, then the state-0 subset, managed and possibly empty,
     * to onListResult. With no messages only onListResult runs, with a new empty list. For three
     * messages where one has state 0, the result is onResult(newest) followed by a one-item list.
     */
    public void loadLatestMessage(ResultCallback<MessageBean> callback) {
        addChangeListener(results -> {
            if(results!=null&&results.size()>0){
                MessageBean msg = results.sort("date", Sort.DESCENDING).get(0);
                if(msg!=null){
                    if(callback!=null) callback.onResult(msg);
                }
                RealmQuery<MessageBean> query = results.where();
                query.equalTo("state", 0);
                List<MessageBean> beans = query.findAll();
                if(callback!=null) callback.onListResult(beans);
            }else{
                if(callback!=null) callback.onListResult(new ArrayList<MessageBean>());
            }
        });
    }

    @Override
    public void close() {
        // Base cleanup runs first so the listeners are detached before the Realm is closed.
        super.close();
        if(updateTask !=null) updateTask.cancel();
        if(this.realm!=null) realm.close();
    }

    /**
     * Collects every state-0 row, sets each to 1 and writes the batch with insertOrUpdate in one
     * transaction; with no such rows nothing is written.
     */
    public void markAllRead(){
        updateTask = realm.executeTransactionAsync(realm->{
            RealmQuery<MessageBean> query = realm.where(MessageBean.class);
            query.equalTo("state", 0);
            List<MessageBean> beans = query.findAll();
            if(beans!=null&&beans.size()>0){
                for(MessageBean b: beans){
                    b.setState(1);
                }
                realm.insertOrUpdate(beans);
            }
        });
    }
}
