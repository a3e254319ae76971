// Stand-in for io.realm.RealmAsyncTask (Realm Java): the handle of an async transaction.
package io.realm;

public interface RealmAsyncTask {
    /** Drops the transaction's callbacks not yet delivered. */
    void cancel();
}
