/*
 * Converts boundary point lists to and from the "lat,lng;" text stored on Field, and computes a
 * bounding box's center and span as an HYRegion. It also finds which stored Field contains a given
 * point. The containment test parses each field's boundary string on every call, so searching a
 * list re-parses each field per query.
 */
package com.quatezo.mapmyfield;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class HYFieldUtilities {

    LoggingUtilities logger = new LoggingUtilities();

    /**
     * Each point becomes "lat,lng;" with a trailing semicolon: (1.5, 2.0) and (3.0, 4.0) give
     * "1.5,2.0;3.0,4.0;", and an empty list gives "".
     */
    public String convertBoundaryCoordsToDelimitedString(List<LatLng> boundaryCoords) {
        String boundaryCoordsString = "";
        for (int i = 0; i < boundaryCoords.size(); i++) {
            LatLng loc = boundaryCoords.get(i);
            Double lat = loc.latitude;
            Double lng = loc.longitude;
            boundaryCoordsString += lat;
            boundaryCoordsString += ",";
            boundaryCoordsString += lng;
            boundaryCoordsString += ";";
        }
        return boundaryCoordsString;
    }

    /**
     * split drops trailing empty strings, so the final ";" adds no entry. Every entry must be a
     * numeric lat,lng pair, or Double.valueOf or the index access throws.
     */
    public List<LatLng> convertDelimitedStringToBoundaryCoords(String boundaryCoordsString) {
        logger.logToConsole(boundaryCoordsString);
        String[] locations = boundaryCoordsString.split(";");
        List<LatLng> boundaryCoords = new ArrayList<>();
        for (int i = 0; i < locations.length; i++) {
            String[] loc = locations[i].split(",");
            Double lat = Double.valueOf(loc[0]);
            Double lng = Double.valueOf(loc[1]);
            LatLng locObject = new LatLng(lat, lng);
            boundaryCoords.add(locObject);
        }
        return boundaryCoords;
    }

    /**
     * Needs at least one point, since it reads element 0. Latitudes 10 and 12 with longitudes 20
     * and 25 give center (11, 22.5) and span 2 by 5.
     */
    public HYRegion calculateSpanAndCenter(
            List<LatLng> boundaryCoords) {
        LatLng initalLocation = boundaryCoords.get(0);
        double maxLatPt = initalLocation.latitude;
        double maxLongPt = initalLocation.longitude;
        double minLatPt = initalLocation.latitude;
        double minLongPt = initalLocation.longitude;
        for (int i = 0; i < boundaryCoords.size(); i++) {
            Double locationLatitude = boundaryCoords.get(i).latitude;
            Double locationLongitude = boundaryCoords.get(i).longitude;
            if (locationLatitude < minLatPt) {
                minLatPt = locationLatitude;
            }
            if (locationLongitude < minLongPt) {
                minLongPt = locationLongitude;
            }
            if (locationLatitude > maxLatPt) {
                maxLatPt = locationLatitude;
            }
            if (locationLongitude > maxLongPt) {
                maxLongPt = locationLongitude;
            }
        }
        double centerLatitude = (maxLatPt + minLatPt) / 2;
        double centerLongitude = (maxLongPt + minLongPt) / 2;
        double longitudeDelta = Math.abs(maxLongPt - minLongPt);
        double latitudeDelta = Math.abs(maxLatPt - minLatPt);
        HYRegion region = new HYRegion();
        region.setCenterLatitude(centerLatitude);
        region.setCenterLongitude(centerLongitude);
        region.setSpanLatitude(latitudeDelta);
        region.setSpanLongitude(longitudeDelta);
        return region;
    }

    /**
     * Returns the first field in list order that contains the point, so with overlapping fields
     * the earliest wins; returns null when none match.
     */
    public Field isLocationInsideFields(LatLng point, List<Field> fields) {
        Field field = null;
        Boolean result;
        for (int i = 0; i < fields.size(); i++) {
            result = isLocationInsideField(point, fields.get(i));
            if (result == true) {
                field = fields.get(i);
                break;
            }
        }
        return field;
    }

    // Ray-casting point-in-polygon test: toggles on each boundary edge crossed to the west of the point
    public Boolean isLocationInsideField(LatLng point, Field field) {
        Boolean isInside;
        if (field.getBoundaryCoords() != null) {
            List<LatLng> fieldBoundary = convertDelimitedStringToBoundaryCoords(field.getBoundaryCoords());
            isInside = false;
            // j starts at the last index so the first edge runs last→first, closing the outline;
            // it then trails i by one.
            int j = fieldBoundary.size() - 1;
            for (int i = 0; i < fieldBoundary.size(); i++) {
                // One end must be strictly below the point's latitude and the other at or above
                // it, so a vertex lying exactly on that latitude is counted for only one of its
                // two edges, and the fraction's denominator is never zero.
                if ((fieldBoundary.get(i).latitude < point.latitude && fieldBoundary.get(j).latitude >= point.latitude) || (fieldBoundary.get(j).latitude < point.latitude && fieldBoundary.get(i).latitude >= point.latitude)) {
                    double longitude = fieldBoundary.get(i).longitude;
                    double fraction = (point.latitude - fieldBoundary.get(i).latitude) / (fieldBoundary.get(j).latitude - fieldBoundary.get(i).latitude);
                    // Interpolated longitude where the edge meets the point's latitude: edge
                    // (0,0)–(2,4) at latitude 1 gives fraction 0.5 and longitude 2.
                    double result = (longitude + fraction * (fieldBoundary.get(j).longitude - fieldBoundary.get(i).longitude));
                    // Only crossings west of the point flip the flag, so an odd count means
                    // inside.
                    if (result < point.longitude) {
                        if (isInside == false) {
                            isInside = true;
                        } else {
                            isInside = false;
                        }
                    }
                }
                j = i;
            }
        } else {
            // A field with no stored boundary contains no point.
            isInside = false;
        }
        return isInside;
    }

}
