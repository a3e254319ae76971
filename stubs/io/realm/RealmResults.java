// Stand-in for io.realm.RealmResults (Realm Java): a live list of query matches with change listeners.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Re-evaluated on access after each commit; listeners are called (on the main looper) when the matches or their values change. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows = Collections.emptyList();
    private long version = -1;
    private boolean loaded;
    private List<Object> seen;

    RealmResults(RealmQuery<E> query, boolean loaded) {
        this.query = query;
        this.loaded = loaded;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // Any thread may register here; Realm throws IllegalStateException when listeners are
        // added on a thread without a Looper.
        listeners.add(listener);
        // registered as itself: two results with equal rows are still two results
        if (query.realm.observed.stream().noneMatch(r -> r == this)) {
            query.realm.observed.add(this);
        }
        if (loaded && seen == null) {
            seen = fingerprint();
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.realm.observed.removeIf(r -> r == this);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm, query.clazz, this);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /**
     * Results keep answering after their Realm is closed; Realm throws IllegalStateException on
     * such access.
     */
    private List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        synchronized (query.realm.store) {
            if (version != query.realm.store.version) {
                rows = query.evaluate();
                version = query.realm.store.version;
            }
            return rows;
        }
    }

    private List<Object> fingerprint() {
        synchronized (query.realm.store) {
            List<Object> values = new ArrayList<>();
            for (E row : rows()) {
                values.add(row);
                values.add(Realm.snapshot(row));
            }
            return values;
        }
    }

    void load() {
        loaded = true;
        seen = fingerprint();
        callListeners();
    }

    void notifyIfChanged() {
        if (!loaded) return;
        List<Object> now = fingerprint();
        if (now.equals(seen)) return;
        seen = now;
        callListeners();
    }

    private void callListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
