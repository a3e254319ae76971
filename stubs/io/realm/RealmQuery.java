// Stand-in for io.realm.RealmQuery (Realm Java): conditions and sort evaluated over the in-memory store of Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    final Class<E> clazz;
    private final RealmResults<E> base;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    /** Conditions are joined with AND already. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = Realm.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    /** Empty until loaded on the main looper; its change listeners are called then. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this, false);
        Realm.post(results::load);
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first match (or null); its change listeners are called once on the main looper, as on loading. */
    public E findFirstAsync() {
        // Returns the match at once, or null; Realm's findFirstAsync never returns null but an
        // object that is not loaded until the query has run.
        E first = findFirst();
        if (first != null) {
            Realm.post(first::load);
        }
        return first;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate() {
        synchronized (realm.store) {
            List<E> rows = new ArrayList<>();
            for (RealmObject row : base != null ? base : realm.store.table(clazz)) {
                if (matches(row)) rows.add((E) row);
            }
            if (sortField != null) {
                Comparator<Comparable> order = Comparator.nullsFirst(Comparator.naturalOrder());
                Comparator<E> comparator = Comparator.comparing(row -> (Comparable) Realm.get(row, sortField), order);
                rows.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
            }
            return rows;
        }
    }

    private boolean matches(RealmObject row) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.get(row, fields.get(i));
            Object expected = values.get(i);
            boolean equal = actual instanceof Number && expected instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) expected).doubleValue()
                    : Objects.equals(actual, expected);
            if (!equal) return false;
        }
        return true;
    }
}
