/*
 * Tests FieldRealmProxy, which backs managed Field objects, against the default Realm. It covers
 * copying and finding rows by the duplicateTimestamp key, edits made in place, equality, key
 * uniqueness, behaviour after close, copyOrUpdate, JSON import, detached copies, and the schema
 * check of a stored table.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import com.quatezo.mapmyfield.Field;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FieldRealmProxyTest {

    private final Realm realm = Realm.getDefaultInstance();

    /**
     * Copies an unmanaged Field holding a key, a name, a crop and an area into Realm, and returns
     * the managed copy.
     */
    private Field store(String key) {
        Field field = new Field();
        field.setDuplicateTimestamp(key);
        field.setName("North");
        field.setCropName("Wheat");
        field.setArea("2.5");
        realm.beginTransaction();
        Field stored = realm.copyToRealm(field);
        realm.commitTransaction();
        return stored;
    }

    /**
     * Opens a new default instance for each lookup, so it reads what has been committed.
     */
    private static Field find(String key) {
        return Realm.getDefaultInstance().where(Field.class).equalTo("duplicateTimestamp", key).findFirst();
    }

    @Test
    public void copiedFieldIsFoundByKeyChangedInPlaceAndKeyIsUnique() {
        Field field = new Field();
        field.setDuplicateTimestamp("k1");
        field.setName("North");
        field.setArea("2.5");
        field.setAreaUnit("Hectares");
        field.setCropName("Wheat");
        field.setCenterLatitude("1.0");
        field.setCenterLongitude("2.0");
        field.setSpanLatitude("0.1");
        field.setSpanLongitude("0.2");
        field.setBoundaryCoords("1.0,2.0;");
        field.setOwnership("Client");
        field.setClientName("Smith");
        field.setFieldColor("red");
        realm.beginTransaction();
        realm.copyToRealm(field);
        realm.commitTransaction();

        Field found = find("k1");
        // toString lists the 13 columns in schema order, key first, each as {name:value}.
        assertEquals("Field = [{duplicateTimestamp:k1},{name:North},{area:2.5},{areaUnit:Hectares},{cropName:Wheat},"
                + "{centerLatitude:1.0},{centerLongitude:2.0},{spanLatitude:0.1},{spanLongitude:0.2},{boundaryCoords:1.0,2.0;},"
                + "{ownership:Client},{clientName:Smith},{fieldColor:red}]", found.toString());
        realm.beginTransaction();
        found.setName("South");
        realm.commitTransaction();
        assertEquals("South", find("k1").getName());
        // Objects for the same row are equal and have the same hash; a different row (k2) is not
        // equal.
        assertEquals(find("k1"), found);
        assertEquals(find("k1").hashCode(), found.hashCode());
        assertNotEquals(store("k2"), found);

        realm.beginTransaction();
        // The key is unique: copying an unmanaged field whose key is already stored fails, and so
        // does giving one row another row's key.
        assertThrows(IllegalArgumentException.class, () -> realm.copyToRealm(field));
        assertThrows(IllegalArgumentException.class, () -> find("k2").setDuplicateTimestamp("k1"));
        realm.commitTransaction();

        realm.close();
        // Once closed, this instance cannot start queries.
        assertThrows(IllegalStateException.class, () -> realm.where(Field.class));
        Field closed = Realm.getDefaultInstance().where(Field.class).findFirst();
        closed.realm.close();
        // An object whose Realm is closed prints "Invalid object", and its getters throw.
        assertEquals("Invalid object", closed.toString());
        assertThrows(IllegalStateException.class, closed::getName);
    }

    @Test
    public void copyOrUpdateWithUpdateOverwritesTheRowOfItsKeyOrCopies() {
        Field stored = store("k3");
        Field changed = new Field();
        changed.setDuplicateTimestamp("k3");
        changed.setName("East");
        Field fresh = new Field();
        fresh.setDuplicateTimestamp("k4");
        realm.beginTransaction();
        // With update true, the row with key k3 is overwritten and the existing managed object is
        // returned. Values left unset on changed overwrite the row too, so cropName becomes null.
        assertEquals(stored, FieldRealmProxy.copyOrUpdate(realm, changed, true, new HashMap<RealmObject, io.realm.internal.RealmObjectProxy>()));
        // No row has key k4, so a new one is created.
        FieldRealmProxy.copyOrUpdate(realm, fresh, true, new HashMap<RealmObject, io.realm.internal.RealmObjectProxy>());
        realm.commitTransaction();
        assertEquals("East", find("k3").getName());
        assertNull(find("k3").getCropName());
        assertEquals("k4", find("k4").getDuplicateTimestamp());
    }

    @Test
    public void jsonObjectUpdateKeepsAbsentValuesAndJsonStreamSkipsUnknownNames() throws Exception {
        store("k5");
        realm.beginTransaction();
        // Updating from a JSON object keeps columns the JSON leaves out (cropName stays Wheat),
        // while an explicit null clears one (area).
        FieldRealmProxy.createOrUpdateUsingJsonObject(realm, new JSONObject("{\"duplicateTimestamp\":\"k5\",\"name\":\"West\",\"area\":null}"), true);
        // The stream reader skips the unknown name "notes" along with its nested value, and reads
        // an explicit null as null.
        FieldRealmProxy.createUsingJsonStream(realm, new JsonReader(new StringReader(
                "{\"notes\":{\"a\":[1,2]},\"duplicateTimestamp\":\"k6\",\"name\":\"Hill\",\"cropName\":null}")));
        realm.commitTransaction();
        assertEquals("West", find("k5").getName());
        assertEquals("Wheat", find("k5").getCropName());
        assertNull(find("k5").getArea());
        assertEquals("Hill", find("k6").getName());
        assertNull(find("k6").getCropName());
    }

    @Test
    public void detachedCopyIsUnmanaged() {
        Field stored = store("k7");
        // Current depth 0 within a maximum of 0 gives a copy of the object itself; depth 1, beyond
        // that maximum, gives null.
        Field copy = FieldRealmProxy.createDetachedCopy(stored, 0, 0, new HashMap<RealmObject, io.realm.internal.RealmObjectProxy.CacheData<RealmObject>>());
        // The copy is unmanaged, so renaming it leaves the stored row unchanged while it still
        // carries the stored values.
        assertFalse(copy instanceof FieldRealmProxy);
        copy.setName("Copy");
        assertEquals("North", find("k7").getName());
        assertEquals("Wheat", copy.getCropName());
        assertNull(FieldRealmProxy.createDetachedCopy(stored, 1, 0, new HashMap<RealmObject, io.realm.internal.RealmObjectProxy.CacheData<RealmObject>>()));
    }

    @Test
    public void storedTableLackingAColumnNeedsMigration() {
        // A separate file named "old" leaves the default Realm untouched.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).name("old").build());
        Table table = old.store.transaction.getTable(FieldRealmProxy.getTableName());
        // Only the first 12 of Field's 13 names are created as nullable string columns, so reading
        // a Field must fail with a column-count mismatch.
        for (String name : FieldRealmProxy.getFieldNames().subList(0, 12)) {
            table.addColumn(RealmFieldType.STRING, name, true);
        }
        RealmMigrationNeededException e = assertThrows(RealmMigrationNeededException.class, () -> old.where(Field.class).findFirst());
        assertTrue(e.getMessage().contains("expected 13 but was 12"));
    }
}
