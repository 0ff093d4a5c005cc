/*
 * Realm-stored record of a mapped field, with every value (area, coordinates, region) kept as a
 * string. Each public getter and setter goes through a matching realmGet$/realmSet$ method from
 * FieldRealmProxyInterface rather than touching the field itself. On an unmanaged instance those
 * methods just read and write the Java fields. The boundary string uses the "lat,lng;" format that
 * HYFieldUtilities writes and parses.
 */
package com.quatezo.mapmyfield;

import io.realm.FieldRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Field extends RealmObject implements FieldRealmProxyInterface {
    /**
     * Routing through realmGet$/realmSet$ lets a managed Realm proxy, which overrides these
     * methods, read and write the stored row instead of the plain Java field.
     */
    public String getDuplicateTimestamp() {
        return realmGet$duplicateTimestamp();
    }

    public void setDuplicateTimestamp(String duplicateTimestamp) {
        realmSet$duplicateTimestamp(duplicateTimestamp);
    }

    public String getFieldColor() {
        return realmGet$fieldColor();
    }

    public void setFieldColor(String fieldColor) {
        realmSet$fieldColor(fieldColor);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Area is text, with its unit held separately in areaUnit, so callers must parse it before
     * doing arithmetic.
     */
    public String getArea() {
        return realmGet$area();
    }

    public void setArea(String area) {
        realmSet$area(area);
    }

    public String getAreaUnit() {
        return realmGet$areaUnit();
    }

    public void setAreaUnit(String areaUnit) {
        realmSet$areaUnit(areaUnit);
    }

    public String getCropName() {
        return realmGet$cropName();
    }

    public void setCropName(String cropName) {
        realmSet$cropName(cropName);
    }

    public String getOwnership() {
        return realmGet$ownership();
    }

    public void setOwnership(String ownership) {
        realmSet$ownership(ownership);
    }

    public String getClientName() {
        return realmGet$clientName();
    }

    public void setClientName(String clientName) {
        realmSet$clientName(clientName);
    }

    /**
     * A null boundary string means no outline; isLocationInsideField then treats the field as
     * containing no point.
     */
    public String getBoundaryCoords() {
        return realmGet$boundaryCoords();
    }

    public void setBoundaryCoords(String boundaryCoords) {
        realmSet$boundaryCoords(boundaryCoords);
    }

    /**
     * Center and span values are strings as well, one per axis, and must be parsed before use.
     */
    public String getCenterLatitude() {
        return realmGet$centerLatitude();
    }

    public void setCenterLatitude(String lat) {
        realmSet$centerLatitude(lat);
    }

    public String getCenterLongitude() {
        return realmGet$centerLongitude();
    }

    public void setCenterLongitude(String lng) {
        realmSet$centerLongitude(lng);
    }

    public String getSpanLatitude() {
        return realmGet$spanLatitude();
    }

    public void setSpanLatitude(String lat) {
        realmSet$spanLatitude(lat);
    }

    public String getSpanLongitude() {
        return realmGet$spanLongitude();
    }

    public void setSpanLongitude(String lng) {
        realmSet$spanLongitude(lng);
    }

    /**
     * Primary key: at most one Field row per value, and GPSNoteActivity finds the field for a note
     * by matching it.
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
    private String boundaryCoords;
    private String centerLatitude;
    private String centerLongitude;
    private String spanLatitude;
    private String spanLongitude;

    /**
     * Plain field access; the accessors above depend on these methods rather than the fields so
     * that proxy overrides take effect.
     */
    @Override
    public String realmGet$duplicateTimestamp() {
        return duplicateTimestamp;
    }

    @Override
    public void realmSet$duplicateTimestamp(String value) {
        this.duplicateTimestamp = value;
    }

    @Override
    public String realmGet$fieldColor() {
        return fieldColor;
    }

    @Override
    public void realmSet$fieldColor(String value) {
        this.fieldColor = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$area() {
        return area;
    }

    @Override
    public void realmSet$area(String value) {
        this.area = value;
    }

    @Override
    public String realmGet$areaUnit() {
        return areaUnit;
    }

    @Override
    public void realmSet$areaUnit(String value) {
        this.areaUnit = value;
    }

    @Override
    public String realmGet$cropName() {
        return cropName;
    }

    @Override
    public void realmSet$cropName(String value) {
        this.cropName = value;
    }

    @Override
    public String realmGet$ownership() {
        return ownership;
    }

    @Override
    public void realmSet$ownership(String value) {
        this.ownership = value;
    }

    @Override
    public String realmGet$clientName() {
        return clientName;
    }

    @Override
    public void realmSet$clientName(String value) {
        this.clientName = value;
    }

    @Override
    public String realmGet$boundaryCoords() {
        return boundaryCoords;
    }

    @Override
    public void realmSet$boundaryCoords(String value) {
        this.boundaryCoords = value;
    }

    @Override
    public String realmGet$centerLatitude() {
        return centerLatitude;
    }

    @Override
    public void realmSet$centerLatitude(String value) {
        this.centerLatitude = value;
    }

    @Override
    public String realmGet$centerLongitude() {
        return centerLongitude;
    }

    @Override
    public void realmSet$centerLongitude(String value) {
        this.centerLongitude = value;
    }

    @Override
    public String realmGet$spanLatitude() {
        return spanLatitude;
    }

    @Override
    public void realmSet$spanLatitude(String value) {
        this.spanLatitude = value;
    }

    @Override
    public String realmGet$spanLongitude() {
        return spanLongitude;
    }

    @Override
    public void realmSet$spanLongitude(String value) {
        this.spanLongitude = value;
    }
}
