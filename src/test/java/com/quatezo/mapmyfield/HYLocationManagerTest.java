/*
 * Drives HYLocationManager against Robolectric's shadow LocationManager, with a callback that
 * appends every delivered fix to found. getLastLocation must deliver the best provider's cached
 * fix, falling back to the network fix. When nothing is cached it must start GPS updates that end
 * after one fix. startLocationUpdates must keep listening until stopLocationUpdates is called.
 * Without fine-location permission, nothing may be delivered or requested.
 */
package com.quatezo.mapmyfield;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HYLocationManagerTest {

    /**
     * Fixes in the order the callback received them; each test starts with this list empty.
     */
    private final List<Location> found = new ArrayList<>();
    private Application app;
    private ShadowLocationManager shadowManager;
    private HYLocationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Robolectric enables only gps and passive; real devices cache no fix for disabled providers.
        shadowManager.setProviderEnabled(NETWORK_PROVIDER, true);
        manager = new HYLocationManager(app);
        // setUp grants no permission, so each test that expects a delivery grants
        // ACCESS_FINE_LOCATION itself.
        manager.registerForLocationUpdates(found::add);
    }

    /**
     * Builds a fix for the given provider, stamped with the current time.
     */
    private static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Exact comparison, since the coordinates are expected to arrive unchanged.
     */
    private void assertFound(int index, double lat, double lng) {
        assertEquals(lat, found.get(index).getLatitude(), 0);
        assertEquals(lng, found.get(index).getLongitude(), 0);
    }

    @Test
    public void deliversCachedFixOfBestProviderElseNetworkFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // This confirms that gps is the best provider under default Criteria, so the first call
        // should deliver gps's fix and not the network one.
        assertEquals(GPS_PROVIDER, locationManager.getBestProvider(new Criteria(), false));
        shadowManager.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 51.5, -0.1));
        shadowManager.setLastKnownLocation(NETWORK_PROVIDER, fix(NETWORK_PROVIDER, 10, 20));
        manager.getLastLocation();
        // With gps's cache cleared, the second call has to fall back to the network fix (10, 20).
        shadowManager.setLastKnownLocation(GPS_PROVIDER, null);
        manager.getLastLocation();

        assertEquals(2, found.size());
        assertFound(0, 51.5, -0.1);
        assertFound(1, 10, 20);
        // Both calls found a cached fix, so neither may leave a live listener registered.
        assertTrue(shadowManager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void liveGpsUpdatesRunUntilStoppedOrFirstFixWhenNothingCached() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        manager.startLocationUpdates();
        shadowManager.simulateLocation(fix(GPS_PROVIDER, 1, 2));
        // Running the main looper delivers the simulated fix before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // Updates started explicitly keep their gps listener after a fix arrives.
        assertEquals(1, shadowManager.getLocationUpdateListeners(GPS_PROVIDER).size());
        manager.stopLocationUpdates();
        assertTrue(shadowManager.getLocationUpdateListeners().isEmpty());

        // The simulated fix became gps's cached fix; clear it so nothing is cached.
        shadowManager.setLastKnownLocation(GPS_PROVIDER, null);
        manager.getLastLocation();
        // With nothing cached, getLastLocation registers a gps listener instead of delivering
        // anything.
        assertEquals(1, shadowManager.getLocationUpdateListeners(GPS_PROVIDER).size());
        shadowManager.simulateLocation(fix(GPS_PROVIDER, 3, 4));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, found.size());
        assertFound(0, 1, 2);
        assertFound(1, 3, 4);
        // That listener is removed once its first fix has been delivered.
        assertTrue(shadowManager.getLocationUpdateListeners().isEmpty());

        // Updates started after the fallback keep running past their first fix.
        manager.startLocationUpdates();
        shadowManager.simulateLocation(fix(GPS_PROVIDER, 5, 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertFound(2, 5, 6);
        assertEquals(1, shadowManager.getLocationUpdateListeners(GPS_PROVIDER).size());
    }

    @Test
    public void withoutPermissionNothingIsRequestedOrDelivered() {
        // A fix is cached, but no permission was granted.
        shadowManager.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 51.5, -0.1));
        manager.getLastLocation();
        manager.startLocationUpdates();

        assertTrue(found.isEmpty());
        assertTrue(shadowManager.getLocationUpdateListeners().isEmpty());
    }
}
