// Stand-in for io.realm.RealmObject (Realm Java): base of the stored model classes; managed when it is the instance kept in a store.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class RealmObject {
    transient Realm.Store store;
    private transient List<RealmChangeListener<RealmObject>> listeners;
    private transient List<Object> seen;

    /** Called on the main looper after a commit that changed or deleted this object. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add((RealmChangeListener) listener);
        // Unmanaged objects simply keep the listener; Realm throws IllegalArgumentException for
        // them.
        if (store != null) {
            synchronized (store) {
                if (!store.observedObjects.contains(this)) store.observedObjects.add(this);
                seen = Realm.snapshot(this);
            }
        }
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        // Needs no transaction and leaves the object readable; Realm requires one and throws on
        // reading deleted objects.
        synchronized (store) {
            store.table(getClass()).removeIf(row -> row == this);
        }
        store = null;
    }

    void load() {
        seen = store != null ? Realm.snapshot(this) : null;
        callListeners();
    }

    void notifyIfChanged() {
        List<Object> now = store != null ? Realm.snapshot(this) : null;
        if (Objects.equals(now, seen)) return;
        seen = now;
        callListeners();
    }

    private void callListeners() {
        if (listeners == null) return;
        for (RealmChangeListener<RealmObject> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
