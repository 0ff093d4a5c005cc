package com.quatezo.mapmyfield;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 *
 * Application entry point. Sets up the database used (Realm)
 * Logs to the console if the app has started and sets the default values for length, area & theme for the user.
 *
 */

public class MapMyFieldApplication extends Application {


    @Override
    public void onCreate(){
        super.onCreate();
        Log.i("MAPMYFIELD", "APPLICATION STARTED");
        Fabric.with(this, new Crashlytics());
        // Realm runs Migration only when schemaVersion is raised above the stored version, so keep
        // the two in step when models change.
        RealmConfiguration config = new RealmConfiguration.Builder(this).name("mapmyfield").schemaVersion(1).migration(new Migration()).build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getInstance(config);
        // First-run seeding: other screens read the User with findFirst() and expect this row to
        // exist.
        User user = realm.where(User.class).findFirst();
        if (user == null) { // No user in db, running for the first time!
            User myUser = new User();
            myUser.setAreaUnit("Hectares");
            myUser.setLengthUnit("Metres");
            myUser.setTheme(0);
            realm.beginTransaction();
            realm.copyToRealm(myUser);
            realm.commitTransaction();
        }
        // Closes only the instance opened here; the default configuration stays set.
        realm.close();
    }
}
