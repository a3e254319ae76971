// Stand-in for io.realm.Realm (Realm Java): an in-memory object store per configuration name, since Realm's native library can't load on a JVM.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Objects are kept per class; a managed object is the stored instance itself, so setters on it write to the store.
 * Writes copy unmanaged objects in, copyFromRealm copies them out. An async transaction runs at once on the
 * calling thread; its callbacks and the change listeners are posted on the main looper.
 */
public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> CACHE = ThreadLocal.withInitial(HashMap::new);
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;
    private int references = 1;
    final List<RealmResults<?>> observed = new ArrayList<>();

    static final class Store {
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        final List<Realm> instances = new ArrayList<>();
        final List<RealmObject> observedObjects = new ArrayList<>();
        long version;

        List<RealmObject> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final class AsyncTask implements RealmAsyncTask {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            this.store = STORES.computeIfAbsent(configuration.name, name -> new Store());
        }
        synchronized (store) {
            store.instances.add(this);
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** One instance per thread and configuration, reference counted like Realm's cache: each call needs a close(). */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> cached = CACHE.get();
        Realm realm = cached.get(configuration.name);
        if (realm == null || realm.references <= 0) {
            realm = new Realm(configuration);
            cached.put(configuration.name, realm);
        } else {
            realm.references++;
        }
        return realm;
    }

    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        // The lock is reentrant, so an executeTransaction nested inside another simply runs as
        // part of it; Realm throws IllegalStateException when a write transaction is already open.
        synchronized (store) {
            Map<Class<?>, List<RealmObject>> rows = new HashMap<>();
            Map<RealmObject, List<Object>> values = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : store.tables.entrySet()) {
                rows.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject row : table.getValue()) {
                    values.put(row, snapshot(row));
                }
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                // roll back: the rows and their values as they were before the transaction
                for (List<RealmObject> table : store.tables.values()) {
                    for (RealmObject row : table) {
                        row.store = null;
                    }
                }
                store.tables.clear();
                store.tables.putAll(rows);
                for (Map.Entry<RealmObject, List<Object>> row : values.entrySet()) {
                    restore(row.getKey(), row.getValue());
                    row.getKey().store = store;
                }
                throw e;
            }
            store.version++;
        }
        post(this::notifyListeners);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        checkIfValid();
        AsyncTask task = new AsyncTask();
        Realm bgRealm = new Realm(configuration);
        Throwable error = null;
        try {
            bgRealm.executeTransaction(transaction);
        } catch (Throwable e) {
            error = e;
        } finally {
            bgRealm.close();
        }
        final Throwable failure = error;
        post(() -> {
            if (task.cancelled) {
                return;
            }
            if (failure == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) {
                onError.onError(failure);
            } else {
                throw new RuntimeException("Async transaction failed", failure);
            }
        });
        return task;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        // Works without an open transaction in this stub; Realm throws IllegalStateException when
        // data is changed outside one.
        synchronized (store) {
            List<RealmObject> rows = store.table(clazz);
            for (RealmObject row : rows) {
                row.store = null;
            }
            rows.clear();
        }
    }

    /** Stores a copy of an unmanaged object, or updates the stored one with the same @PrimaryKey; returns the managed object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // A null object fails here with a NullPointerException, where Realm throws
        // IllegalArgumentException; as in delete, no open transaction is required.
        if (object.store == store) {
            return object;
        }
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (store) {
            List<RealmObject> rows = store.table(object.getClass());
            Object id = get(object, key);
            for (RealmObject row : rows) {
                if (Objects.equals(get(row, key), id)) {
                    copyFields(object, row);
                    return (E) row;
                }
            }
            // Only this object is copied: lists are shallow copies and linked RealmObjects stay
            // the caller's unmanaged instances, whereas Realm copies the whole object graph into
            // the Realm.
            E managed = copy(object);
            managed.store = store;
            rows.add(managed);
            return managed;
        }
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /** Unmanaged copies of the given objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                // Unmanaged objects are copied too and links are not followed; Realm throws
                // IllegalArgumentException for objects that are not valid managed ones and
                // detaches linked objects as well.
                copies.add(copy(object));
            }
        }
        return copies;
    }

    public void close() {
        if (references <= 0 || --references > 0) {
            return;
        }
        observed.clear();
        synchronized (store) {
            store.instances.remove(this);
        }
    }

    /**
     * Checks only that the instance is open; Realm also throws IllegalStateException when an
     * instance is used from a thread other than the one that created it.
     */
    private void checkIfValid() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** After a commit: calls the listeners of the results and objects whose contents changed. */
    private void notifyListeners() {
        List<Realm> instances;
        List<RealmObject> objects;
        synchronized (store) {
            instances = new ArrayList<>(store.instances);
            objects = new ArrayList<>(store.observedObjects);
        }
        for (Realm realm : instances) {
            for (RealmResults<?> results : new ArrayList<>(realm.observed)) {
                results.notifyIfChanged();
            }
        }
        for (RealmObject object : objects) {
            object.notifyIfChanged();
        }
    }

    static void post(Runnable runnable) {
        // Always the main looper, whatever thread posts; Realm delivers listener and async
        // callbacks on the looper of the thread that owns the instance.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Fields of a model class, read and written by reflection (static, transient and RealmObject's own are left out).
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Fields marked @Ignore are still stored, copied and compared here; Realm
                        // leaves them out of the schema.
                        if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                            f.setAccessible(true);
                            fields.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field values of an object (lists copied), to compare or restore. */
    static List<Object> snapshot(RealmObject object) {
        List<Object> values = new ArrayList<>();
        for (Field f : fields(object.getClass())) {
            values.add(copyValue(get(object, f)));
        }
        return values;
    }

    private static void restore(RealmObject object, List<Object> values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < fields.size(); i++) {
            set(object, fields.get(i), values.get(i));
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        restore(to, snapshot(from));
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            java.lang.reflect.Constructor<E> constructor = (java.lang.reflect.Constructor<E>) object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A RealmObject needs a constructor without arguments: " + object.getClass(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            list.addAll((List<Object>) value);
            return list;
        }
        if (value instanceof List) {
            return new ArrayList<>((List<Object>) value);
        }
        return value;
    }
}
