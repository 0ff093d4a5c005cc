/*
 * Computes a boundary's perimeter in metres and its area in hectares from a list of
 * latitude/longitude points, keeping no state between calls. The perimeter walks consecutive
 * points and sums the Android distances between them. Area comes either from
 * SphericalUtil.computeArea or from a hand-written sum: for each closed edge it takes the
 * spherical triangle formed with the north pole, finds its excess with L'Huilier's formula, signs
 * it by the edge's east/west direction and adds it. harversine and convertToRadians support that
 * sum.
 */
package com.quatezo.mapmyfield;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;

public class AreaCalculator {

    /**
     * The closing edge from the last point back to the first is not added, so a closed loop is
     * measured only if the list repeats its first point at the end; empty or one-point lists give
     * 0.
     */
    public double calculatePerimeter(List<LatLng> boundaryCoords) {
        double perimeterInMetres = 0;
        LatLng lastLoc = null;
        for (int i = 0; i < boundaryCoords.size(); i++) {
            LatLng currentLoc = boundaryCoords.get(i);
            if (lastLoc != null) {
                float results[] = new float[1];
                // distanceBetween writes the distance in metres into results[0].
                Location.distanceBetween(lastLoc.latitude, lastLoc.longitude, currentLoc.latitude, currentLoc.longitude, results);
                perimeterInMetres += results[0];
            }
            lastLoc = boundaryCoords.get(i);
        }
        Log.i("Perimeter", String.valueOf(perimeterInMetres));
        return perimeterInMetres;
    }

    /**
     * computeArea returns square metres, scaled here to hectares; for example 25,000 m² × 0.0001
     * gives 2.5 ha.
     */
    public double calculateAreaGoogleMethod(List<LatLng> boundaryCoords) {
        double metresSquaredToHectares = 0.0001;
        return SphericalUtil.computeArea(boundaryCoords) * metresSquaredToHectares;
    }

    /**
     * Fewer than three points skip the sum and return 0.
     */
    public double calculateArea(List<LatLng> boundaryCoords) {
        double area = 0;
        if (boundaryCoords.size() > 2) {
            double lam1 = 0;
            double lam2 = 0;
            double beta1 = 0;
            double beta2 = 0;
            double cosB1 = 0;
            double cosB2 = 0;
            for (int i = 0; i < boundaryCoords.size(); i++) {
                int j;
                // Only the first pass converts both endpoints; later passes reuse the previous end
                // point as the new start, so each vertex is converted and its cosine taken just
                // once.
                if (i == 0) {
                    j = i + 1;
                    LatLng ptA = boundaryCoords.get(i);
                    LatLng ptB = boundaryCoords.get(j);

                    lam1 = convertToRadians(ptA.longitude);
                    beta1 = convertToRadians(ptA.latitude);
                    lam2 = convertToRadians(ptB.longitude);
                    beta2 = convertToRadians(ptB.latitude);
                    cosB1 = Math.cos(beta1);
                    cosB2 = Math.cos(beta2);

                } else {
                    // The modulo wraps the last edge back to point 0, closing the polygon; with
                    // four points, i = 3 gives j = 0.
                    j = (i + 1) % boundaryCoords.size();
                    LatLng ptA = boundaryCoords.get(i);
                    LatLng ptB = boundaryCoords.get(j);

                    lam1 = lam2;
                    beta1 = beta2;
                    lam2 = convertToRadians(ptB.longitude);
                    beta2 = convertToRadians(ptB.latitude);
                    cosB1 = cosB2;
                    cosB2 = Math.cos(beta2);
                }

                // An edge along a meridian bounds no triangle with the pole, so it adds nothing
                // and is skipped.
                if (lam1 != lam2) {
                    // Haversine of the central angle between the two points, turned into the arc
                    // length a on the next line.
                    double hav = harversine(beta2 - beta1) + cosB1 * cosB2 * harversine(lam2 - lam1);
                    double a = 2 * Math.asin(Math.sqrt(hav));
                    // b and c are colatitudes, the triangle's sides from each point up to the
                    // north pole.
                    double b = Math.PI / 2 - beta2;
                    double c = Math.PI / 2 - beta1;
                    double s = 0.5 * (a + b + c);
                    double t = Math.tan(s / 2);
                    double tanA = Math.tan((s - a) / 2);
                    double tanB = Math.tan((s - b) / 2);
                    double tanC = Math.tan((s - c) / 2);
                    // L'Huilier: tan(E/4) = sqrt(tan(s/2)·tan((s−a)/2)·tan((s−b)/2)·tan((s−c)/2));
                    // the abs stops rounding from taking the root of a tiny negative.
                    double areaInRadians = 4 * Math.atan(Math.sqrt(Math.abs(t * tanA * tanB * tanC)));

                    areaInRadians = Math.abs(areaInRadians);
                    // Edges heading west subtract and edges heading east add, so pole triangles
                    // outside the shape cancel and the enclosed excess remains.
                    if (lam2 < lam1) {
                        areaInRadians = -areaInRadians;
                    }
                    area += areaInRadians;
                }
            }
            Log.i("Boundary Coords size", String.valueOf(boundaryCoords.size()));
            Log.i("Area before conversion", String.valueOf(area));
            double radiusOfEarth = 6371000;
            double metresSquaredToHectares = 0.0001;
            // Excess in steradians times R² gives m², then hectares; the abs makes winding order
            // irrelevant. An excess of 1e-10 gives about 4,059 m², or 0.406 ha.
            area = Math.abs(area) * radiusOfEarth * radiusOfEarth * metresSquaredToHectares;
            Log.i("Area (Acres", String.valueOf(area));
        }
        return area;
    }

    /**
     * (1 − cos θ)/2 equals sin²(θ/2), the haversine of θ.
     */
    public double harversine(double angle) {
        return (1 - Math.cos(angle)) / 2;
    }

    public double convertToRadians(double degrees) {
        return Math.PI / 180 * degrees;
    }

}
