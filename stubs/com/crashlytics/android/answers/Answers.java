/*
 * Stand-in for Answers (com.crashlytics.android.answers), Fabric's analytics: a logged event is
 * written to the Android log under the tag Answers; nothing is sent.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.name);
    }
}
