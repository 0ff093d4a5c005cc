/*
 * Keeps a Context so getRealmDatabase can open a Realm instance from it on each call.
 */
package com.quatezo.mapmyfield;

import android.content.Context;

import io.realm.Realm;

public class RealmUtilities {

    Context mContext;

    public RealmUtilities(Context context) {
        this.mContext = context;
    }


    private Realm getRealmDatabase() {
        return Realm.getInstance(mContext);
    }
}
