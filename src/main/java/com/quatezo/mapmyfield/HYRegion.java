/*
 * Holds a region as a center latitude and longitude plus a latitude span and a longitude span,
 * each a plain double with its own setter and getter. No value is checked or derived, and any
 * value never set reads back as 0.0.
 */
package com.quatezo.mapmyfield;

public class HYRegion {

    private double centerLatitude;
    private double centerLongitude;

    private double spanLatitude;
    private double spanLongitude;

    public void setCenterLatitude(double centerLat) {
        this.centerLatitude = centerLat;
    }

    public void setCenterLongitude(double centerLng) {
        this.centerLongitude = centerLng;
    }

    public void setSpanLatitude(double spanLat) {
        this.spanLatitude = spanLat;
    }

    public void setSpanLongitude(double spanLng) {
        this.spanLongitude = spanLng;
    }

    public double getCenterLatitude() {
        return this.centerLatitude;
    }

    public double getCenterLongitude() {
        return this.centerLongitude;
    }

    public double getSpanLatitude() {
        return this.spanLatitude;
    }

    public double getSpanLongitude() {
        return this.spanLongitude;
    }
}
