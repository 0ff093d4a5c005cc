/*
 * Runs the application's start a second time. The default Realm must still be the file named
 * mapmyfield, holding exactly one User with theme 0, so a repeated start adds no second User.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatezo.mapmyfield.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MapMyFieldApplicationTest {

    @Test
    public void startSetsTheDefaultRealmAndStoresOneDefaultUser() {
        // Robolectric has started the application once; a second start finds the stored User.
        RuntimeEnvironment.getApplication().onCreate();
        Realm realm = Realm.getDefaultInstance();
        assertTrue(realm.getPath().endsWith(File.separator + "mapmyfield"));
        // Counts every stored User row directly rather than through a query.
        assertEquals(1, realm.store.objects(User.class).size());
        assertEquals(0, realm.where(User.class).findFirst().getTheme());
    }
}
