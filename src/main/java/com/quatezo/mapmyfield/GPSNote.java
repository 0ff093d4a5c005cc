/*
 * Realm-stored note pinned to a position, holding its text, coordinates, date and timestamps as
 * strings, plus a link to the Field it belongs to. Accessors read and write the Java fields
 * directly. GPSNoteActivity fills an unmanaged instance and copies it into Realm.
 */
package com.quatezo.mapmyfield;

import io.realm.RealmObject;

public class GPSNote extends RealmObject {
    public void setColor(String color) {
        this.color = color;
    }
    /**
     * GPSNoteActivity writes year-month-day without zero padding, so month 3 is stored as "3", not
     * "03".
     */
    public void setDate(String date){this.date = date;}
    public void setDuplicateTimestamp(String duplicateTimestamp) {
        this.duplicateTimestamp = duplicateTimestamp;
    }
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }
    public void setLatitude(String lat) {
        this.latitude = lat;
    }
    public void setLongitude(String lng) {
        this.longitude = lng;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Linking to an already managed Field makes the copied note point at that existing row.
     */
    public void setField(Field field) {
        this.field = field;
    }

    public String getColor() {
        return color;
    }
    public String getDate(){return date;}
    /**
     * Set from the save time to the millisecond; GPSNote declares no primary key, so equal values
     * are not rejected.
     */
    public String getDuplicateTimestamp() {
        return duplicateTimestamp;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getNote() {
        return note;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public String getType() {
        return type;
    }
    public Field getField() { return field; }
    private String duplicateTimestamp;
    private String color;
    private String imageUrl;
    private String latitude;
    private String longitude;
    private String note;
    private String timestamp;
    private String type;
    private String date;
    private Field field;
}
