/*
 * Single-method callback through which code is handed an Android Location.
 */
package com.quatezo.mapmyfield;

import android.location.Location;

interface DidFindLocationCallback {
    void didFindLocation(Location location);
}
