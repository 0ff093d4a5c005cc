package com.quatezo.mapmyfield;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

/**
 *
 * HYLocationManager is a class which focuses on providing users with location updates.
 *
 */

public class HYLocationManager implements DidFindLocationCallback, LocationListener {

    private LoggingUtilities logger = new LoggingUtilities();
    Context mContext;
    String provider;
    LocationManager locationManager;
    private DidFindLocationCallback locationListener;
    /**
     * Boxed Boolean: null until getLastLocation falls back to live updates, and false again once
     * that first fix has stopped them. onLocationChanged treats null as false.
     */
    Boolean shouldStopOnceLocationFound;

    public HYLocationManager(Context context) {
        this.mContext = context;
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one. Register before
     * getLastLocation or startLocationUpdates, because both delivery paths call it directly.
     */
    public void registerForLocationUpdates(DidFindLocationCallback locationListener) {
        this.locationListener = locationListener;
    }

    public void startLocationUpdates() {
        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped there. When permission is denied, no updates are requested.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            logger.logToConsole("STARTING LOCATION UPDATES");
            locationManager = (LocationManager)
                    mContext.getSystemService(Context.LOCATION_SERVICE);
            // A fix is delivered at most every 2000 ms and only after moving 10 m. Callbacks
            // arrive on the calling thread's Looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    2000, //Time Difference
                    10, this);
        }
        else {
            logger.logToConsole("CANNOT START LOCATION UPDATES - PERMISSION DENIED");
        }
    }

    /**
     * Precondition: startLocationUpdates or getLastLocation has already assigned locationManager.
     */
    public void stopLocationUpdates() {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            locationManager.removeUpdates(this);

            logger.logToConsole("STOPPED LOCATION UPDATES");
        }
        else {
            logger.logToConsole("STOP LOCATION UPDATES - PERMISSION DENIED");
        }
    }


    /**
     * Fallback order: the best provider's cached fix, then the network provider's cached fix, then
     * live GPS updates that stop after the first fix. When no provider is returned, nothing is
     * delivered.
     */
    public void getLastLocation() {
        logger.logToConsole("getLastLocation");
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            // Get the location manager
            locationManager = (LocationManager)
                    mContext.getSystemService(Context.LOCATION_SERVICE);
            // Define the criteria how to select the location provider -> use
            // default
            Criteria criteria = new Criteria();
            // false allows disabled providers, so the cached fix may come from a provider that is
            // currently off and may be old.
            provider = locationManager.getBestProvider(criteria, false);
            if (provider != null) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    logger.logToConsole("Location != null | provider: " + provider);
                    didGetLastLocation(location);
                } else {
                    //check for WiFi Location
                    Location locationWiFi = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (locationWiFi != null) {
                        didGetLastLocation(locationWiFi);
                        logger.logToConsole("LocationWiFi != null");
                    } else {
                        //location is null so we'll start updates until location isn't null
                        logger.logToConsole("Location == null | provider: " + provider);
                        // Set before starting so that the first onLocationChanged also stops the
                        // updates.
                        shouldStopOnceLocationFound = true;
                        startLocationUpdates();
                    }
                }
            }
            else{
                logger.logToConsole("PROVIDER == NULL");
            }

        }

    }

    /**
     * Only latitude and longitude are copied into a new Location with an empty provider name.
     * Accuracy, time and the real provider are not passed on.
     */
    private void didGetLastLocation(Location location) {
        logger.logToConsole("didGetLastLocation");
        //set the most recent user location
        Double lat = location.getLatitude();
        Double lng = location.getLongitude();
        LatLng lastLoc = new LatLng(lat, lng);
        Location lastLocation = new Location("");
        lastLocation.setLatitude(lat);
        lastLocation.setLongitude(lng);

        logger.logToConsole(String.valueOf(lastLoc.latitude));
        if (lastLoc != null) {
            //the user's last location is still not null
            didFindLocation(lastLocation);
            //send the last location to its registered delegates/listeners
            locationListener.didFindLocation(lastLocation);

            //stop currently running location updates
            stopLocationUpdates();

        }

    }

    /**
     * Forwards every fix. Updates keep running unless shouldStopOnceLocationFound was set by
     * getLastLocation, which stops them once.
     */
    @Override
    public void onLocationChanged(Location location) {
        logger.logToConsole("onLocationChanged");
        //set the most recent user location
        Double lat = location.getLatitude();
        Double lng = location.getLongitude();
        LatLng lastLoc = new LatLng(lat, lng);
        Location lastLocation = new Location("");
        lastLocation.setLatitude(lat);
        lastLocation.setLongitude(lng);

        logger.logToConsole(String.valueOf(lastLoc.latitude));
        if (lastLoc != null) {
            //the user's last location is still not null
            didFindLocation(lastLocation);
            //send the last location to its registered delegates/listeners
            locationListener.didFindLocation(lastLocation);

            // The null check comes first because unboxing a null Boolean throws
            // NullPointerException.
            if ((shouldStopOnceLocationFound != null) && (shouldStopOnceLocationFound)) {
                shouldStopOnceLocationFound = false;
                stopLocationUpdates();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * This class's own callback only logs; consumers receive fixes through the registered
     * listener.
     */
    @Override
    public void didFindLocation(Location location) {
        logger.logToConsole("HYLocationManager - didFindLocation");
    }
}
