/*
 * Stand-in for Realm's Realm class (io.realm), written for this project: the real library is
 * served only as 10.x, with another API, and its native core does not load off a device. It keeps
 * every store in memory, one per configuration path, shared by every instance opened on that path.
 * A model class with a generated io.realm.<Name>RealmProxy is stored in a Table through that proxy;
 * any other model is stored as the object itself.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /**
     * What one path holds: its tables, its objects without a proxy, and its schema version.
     */
    static final class Store {
        final ImplicitTransaction transaction;
        final Map<Class<?>, List<RealmObject>> objects = new HashMap<Class<?>, List<RealmObject>>();
        long schemaVersion;

        Store(String path, long schemaVersion) {
            this.transaction = new ImplicitTransaction(path);
            this.schemaVersion = schemaVersion;
        }

        List<RealmObject> objects(Class<?> clazz) {
            if (!objects.containsKey(clazz)) {
                objects.put(clazz, new ArrayList<RealmObject>());
            }
            return objects.get(clazz);
        }
    }

    private static final Map<String, Store> STORES = new HashMap<String, Store>();
    private static RealmConfiguration defaultConfiguration;

    final RealmSchema schema = new RealmSchema();
    final Store store;
    boolean closed;

    /**
     * Opens the store of the configuration's path, making it on first use. A store of a lower
     * schema version is handed to the configuration's migration first.
     */
    private Realm(RealmConfiguration configuration) {
        Store found;
        synchronized (STORES) {
            found = STORES.get(configuration.path);
            if (found == null) {
                found = new Store(configuration.path, configuration.schemaVersion);
                STORES.put(configuration.path, found);
            }
        }
        store = found;
        if (store.schemaVersion < configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(this, store.schemaVersion, configuration.schemaVersion);
            }
            store.schemaVersion = configuration.schemaVersion;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was set.");
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static Realm getInstance(Context context) {
        return new Realm(new RealmConfiguration.Builder(context).build());
    }

    public String getPath() {
        return store.transaction.getPath();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /**
     * Closes this instance only; the store and the other instances on its path stay open.
     */
    public void close() {
        closed = true;
    }

    /**
     * Changes are written to the store at once, so a transaction only marks the app's writes.
     */
    public void beginTransaction() {
        checkIfValid();
    }

    public void commitTransaction() {
        checkIfValid();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        Class<?> modelClass = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        Class<?> proxy = proxyClass(modelClass);
        if (proxy == null) {
            store.objects(modelClass).add(object);
            return object;
        }
        getTable((Class<? extends RealmObject>) modelClass);
        return (E) invoke(proxy, "copyOrUpdate", this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
    }

    /**
     * The table of a proxied model class. On first use in this instance it is made by the proxy's
     * initTable and checked by its validateTable, whose column indices the schema then hands out.
     */
    public Table getTable(Class<? extends RealmObject> clazz) {
        checkIfValid();
        if (schema.getColumnInfo(clazz) == null) {
            Class<?> proxy = proxyClass(clazz);
            invoke(proxy, "initTable", store.transaction);
            schema.columnInfo.put(clazz, (ColumnInfo) invoke(proxy, "validateTable", store.transaction));
        }
        return store.transaction.getTable("class_" + clazz.getSimpleName());
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        Table table = getTable(clazz);
        return bind(clazz, table.getUncheckedRow(table.addEmptyRow()));
    }

    /**
     * Refuses a key that another object of the class already holds.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        Table table = getTable(clazz);
        table.checkUnique(table.getPrimaryKey(), (String) primaryKey, -1);
        E object = createObject(clazz);
        object.row.setString(table.getPrimaryKey(), (String) primaryKey);
        return object;
    }

    /**
     * The first object whose named fields hold the given values, or null.
     */
    <E extends RealmObject> E findFirst(Class<E> clazz, Map<String, String> conditions) {
        checkIfValid();
        if (proxyClass(clazz) == null) {
            for (RealmObject object : store.objects(clazz)) {
                if (matches(object, conditions)) {
                    return clazz.cast(linkedThrough(object));
                }
            }
            return null;
        }
        Table table = getTable(clazz);
        for (long index = 0; index < table.size(); index++) {
            Row row = table.getUncheckedRow(index);
            boolean found = true;
            for (Map.Entry<String, String> condition : conditions.entrySet()) {
                long column = table.getColumnIndex(condition.getKey());
                found &= column != -1 && condition.getValue().equals(row.getString(column));
            }
            if (found) {
                return bind(clazz, row);
            }
        }
        return null;
    }

    private static boolean matches(RealmObject object, Map<String, String> conditions) {
        try {
            for (Map.Entry<String, String> condition : conditions.entrySet()) {
                java.lang.reflect.Field field = object.getClass().getDeclaredField(condition.getKey());
                field.setAccessible(true);
                if (!condition.getValue().equals(field.get(object))) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Points the stored object's links to managed objects at this instance, so they read on after
     * the instance that linked them is closed, as a stored link does.
     */
    private RealmObject linkedThrough(RealmObject object) {
        try {
            for (java.lang.reflect.Field field : object.getClass().getDeclaredFields()) {
                if (RealmObject.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    RealmObject link = (RealmObject) field.get(object);
                    if (link != null && link.row != null) {
                        link.realm = this;
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A proxy of the class bound to the row, so its getters and setters read and write the row.
     */
    private <E extends RealmObject> E bind(Class<E> clazz, Row row) {
        try {
            Constructor<?> constructor = proxyClass(clazz).getDeclaredConstructor(ColumnInfo.class);
            constructor.setAccessible(true);
            E object = clazz.cast(constructor.newInstance(schema.getColumnInfo(clazz)));
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> proxyClass(Class<?> modelClass) {
        try {
            return Class.forName("io.realm." + modelClass.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object invoke(Class<?> proxy, String name, Object... arguments) {
        try {
            for (Method method : proxy.getMethods()) {
                if (method.getName().equals(name)) {
                    return method.invoke(null, arguments);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
