/*
 * Generic base for the Realm DAOs: subclasses supply the model class and the Realm, and this class
 * adds async writes, a bulk delete and live-query listeners on that class. Write methods keep
 * their latest RealmAsyncTask, and listened results are collected in a list. close() cancels those
 * tasks and detaches every listener it registered.
 */
package com.evririx.jw.core.dao;

import com.evririx.jw.core.callback.ResultCallback;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T extends RealmObject> {

    /**
     * Each write overwrites its field, so close() cancels only the most recent insert and the most
     * recent delete.
     */
    private RealmAsyncTask insertTask;
    private RealmAsyncTask deleteTask;
    /**
     * Keeps the async results referenced while they are listened to, and lets close() detach their
     * listeners and empty the list.
     */
    private final List<RealmResults<T>> results = new ArrayList<>();

    /**
     * Calls the overridden getRealm() before the subclass constructor body runs, so subclasses
     * that cache their Realm in a field have it set from construction on.
     */
    public BaseDao() {
        getRealm();
    }

    public void deleteAll(){
        this.deleteTask = getRealm().executeTransactionAsync(realm -> realm.delete(getModelClass()));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<T>> listener){
        // findAllAsync returns at once; the listener fires when the query first completes and
        // again on each change to rows of the model class.
        RealmResults<T> results = getRealm().where(getModelClass()).findAllAsync();
        results.addChangeListener(listener);
        this.results.add(results);
    }

    /**
     * copyToRealmOrUpdate matches on the primary key, updating an existing row or adding a new
     * one.
     */
    public void insert(T t){
        this.insertTask = getRealm().executeTransactionAsync(realm->{
            realm.copyToRealmOrUpdate(t);
        });
    }

    /**
     * On commit onComplete runs, on error onFail gets the throwable; a null callback is accepted
     * and skipped.
     */
    public void insertAsync(T t, ResultCallback<T> callback){
        this.insertTask = getRealm().executeTransactionAsync(realm -> realm.insertOrUpdate(t),
                ()->{
                    if(callback!=null) callback.onComplete();
                }, error->{
                    if(callback!=null) callback.onFail(error);
                });
    }

    public abstract Class<T> getModelClass();

    public abstract Realm getRealm();

    public void close() {
        if (insertTask != null) {
            insertTask.cancel();
            insertTask = null;
        }
        if (deleteTask != null) {
            deleteTask.cancel();
            deleteTask = null;
        }
        for (RealmResults<T> results : this.results) {
            results.removeAllChangeListeners();
        }
        results.clear();
    }
}
