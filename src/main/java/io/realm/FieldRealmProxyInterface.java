/*
 * Declares a getter and setter pair for each of Field's 13 persisted values, named realmGet$ or
 * realmSet$ followed by the field's name. Every value is a String, including numbers such as the
 * area and the coordinates, which are stored as their text.
 */
package io.realm;

/**
 * Accessors of Field's persisted fields, implemented by Field itself and by FieldRealmProxy, which
 * reads and writes them in the stored row.
 */
public interface FieldRealmProxyInterface {
    /**
     * duplicateTimestamp is the key that rows are looked up by, and the tests show that two rows
     * cannot share it.
     */
    public String realmGet$duplicateTimestamp();
    public void realmSet$duplicateTimestamp(String value);
    public String realmGet$fieldColor();
    public void realmSet$fieldColor(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$area();
    public void realmSet$area(String value);
    public String realmGet$areaUnit();
    public void realmSet$areaUnit(String value);
    public String realmGet$cropName();
    public void realmSet$cropName(String value);
    public String realmGet$ownership();
    public void realmSet$ownership(String value);
    public String realmGet$clientName();
    public void realmSet$clientName(String value);
    /**
     * Holds the boundary as one "lat,lng;" entry per point, with a trailing semicolon after the
     * last point too, as HYFieldUtilities writes it.
     */
    public String realmGet$boundaryCoords();
    public void realmSet$boundaryCoords(String value);
    public String realmGet$centerLatitude();
    public void realmSet$centerLatitude(String value);
    public String realmGet$centerLongitude();
    public void realmSet$centerLongitude(String value);
    public String realmGet$spanLatitude();
    public void realmSet$spanLatitude(String value);
    public String realmGet$spanLongitude();
    public void realmSet$spanLongitude(String value);
}
