package com.quatezo.mapmyfield;

import io.realm.RealmObject;

/**
 * Realm-persisted settings of the app's single user. MapMyFieldApplication stores it on the first
 * start; the screens read its theme.
 */
public class User extends RealmObject {
    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }
    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }
    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
    private String areaUnit;
    private String lengthUnit;
    /**
     * 0 accent/white, 1 red/grey, 2 green/yellow, 3 dark blue/white.
     */
    private int theme;
}
