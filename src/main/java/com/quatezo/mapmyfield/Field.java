package com.quatezo.mapmyfield;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted field. Every value, including area and coordinates, is stored as a string and
 * must be parsed by callers.
 */
public class Field extends RealmObject {
    public String getDuplicateTimestamp() {
        return duplicateTimestamp;
    }

    public void setDuplicateTimestamp(String name) {
        this.duplicateTimestamp = name;
    }

    public String getFieldColor() {
        return fieldColor;
    }

    public void setFieldColor(String fieldColor) {
        this.fieldColor = fieldColor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String name) {
        this.cropName = name;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String name) {
        this.ownership = name;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String name) {
        this.clientName = name;
    }

    public String getBoundaryCoords() {
        return boundaryCoords;
    }

    public void setBoundaryCoords(String name) {
        this.boundaryCoords = name;
    }

    public String getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(String lat) {
        this.centerLatitude = lat;
    }

    public String getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(String lng) {
        this.centerLongitude = lng;
    }

    public String getSpanLatitude() {
        return spanLatitude;
    }

    public void setSpanLatitude(String lat) {
        this.spanLatitude = lat;
    }

    public String getSpanLongitude() {
        return spanLongitude;
    }

    public void setSpanLongitude(String lng) {
        this.spanLongitude = lng;
    }

    /**
     * Primary key. GPSNoteActivity finds fields by this value. Inserting a second object with the
     * same key through Realm's copyToRealm fails.
     */
    @PrimaryKey
    private String duplicateTimestamp;
    private String fieldColor;
    private String name;
    private String area;
    private String areaUnit;
    private String cropName;
    private String ownership;
    private String clientName;
    /**
     * Boundary as "lat,lng;" pairs, in the format written by
     * HYFieldUtilities.convertBoundaryCoordsToDelimitedString.
     */
    private String boundaryCoords;
    private String centerLatitude;
    private String centerLongitude;
    private String spanLatitude;
    private String spanLongitude;

}
