/*
 * Finds the launcher activity from the package manager's launch intent and runs Robolectric's full
 * setup on it. It then prints the toolbar title and walks the content view tree depth-first,
 * printing each visible text view with its hint and selection state, and each other leaf view by
 * its class name.
 */
package com.quatezo.mapmyfield;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric starts MapMyFieldApplication, then this opens the
 * manifest's launcher activity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name from the intent's component, so whichever activity the
        // manifest declares as launcher is the one opened.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("== " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped together with their children. The toolbar is skipped because
        // its title was already printed.
        if (view.getVisibility() != View.VISIBLE || view instanceof Toolbar) {
            return;
        }
        // TextView is tested before ViewGroup, so EditText and Button, which are TextViews, print
        // as single lines.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : "") + (view.isSelected() ? " [selected]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        } else {
            System.out.println(indent + view.getClass().getSimpleName());
        }
    }
}
