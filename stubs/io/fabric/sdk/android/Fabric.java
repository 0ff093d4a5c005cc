/*
 * Stand-in for Fabric (io.fabric.sdk.android), the crash-reporting and analytics service. It is
 * not served here and not rebuilt: starting it only logs each kit; nothing is sent.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "Started " + kit.getClass().getSimpleName());
        }
    }
}
