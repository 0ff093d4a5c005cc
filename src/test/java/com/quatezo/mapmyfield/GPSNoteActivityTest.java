/*
 * Runs GPSNoteActivity from start to finish. The test stores a Field and a theme in Realm and
 * opens the screen with the field's key and a position in the intent. It then types a note, picks
 * a date and taps save, and checks the stored GPSNote together with its link back to the field.
 */
package com.quatezo.mapmyfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.DatePicker;
import android.widget.EditText;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GPSNoteActivityTest {

    @Test
    public void noteIsSavedWithItsDateCoordinatesAndField() {
        Realm realm = Realm.getDefaultInstance();
        Field field = new Field();
        field.setDuplicateTimestamp("01-01-2026 10:00:00.000");
        field.setName("North");
        realm.beginTransaction();
        realm.copyToRealm(field);
        // This relies on the application having stored a User at start, since findFirst would
        // otherwise return null. Theme 3 must turn the toolbar dark blue, which the first
        // assertion checks.
        realm.where(User.class).findFirst().setTheme(3);
        realm.commitTransaction();

        // The key matches the stored field's duplicateTimestamp, so the saved note is expected to
        // point at "North". The coordinates are passed as doubles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GPSNoteActivity.class)
                .putExtra("duplicateTimestamp", "01-01-2026 10:00:00.000").putExtra("latitude", 1.25).putExtra("longitude", 2.5);
        ActivityController<GPSNoteActivity> controller = Robolectric.buildActivity(GPSNoteActivity.class, intent).setup();
        GPSNoteActivity activity = controller.get();
        assertEquals(ContextCompat.getColor(activity, R.color.colorDarkBlue),
                ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        ((EditText) activity.findViewById(R.id.note)).setText("Weeds by the gate");
        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(2026, 2, 5);
        shadowOf(activity).clickMenuItem(R.id.saveNoteButton);

        // A successful save finishes the screen.
        assertTrue(activity.isFinishing());
        // The activity is taken through the rest of its lifecycle before the stored note is read
        // from a new default instance.
        controller.pause().stop().destroy();
        GPSNote note = Realm.getDefaultInstance().where(GPSNote.class).findFirst();
        assertEquals("Weeds by the gate", note.getNote());
        // DatePicker months are zero-based, so updateDate(2026, 2, 5) is 5 March. It is stored
        // with a one-based month and without zero padding.
        assertEquals("2026-3-5", note.getDate());
        // The latitude and longitude are stored as the Double text of the intent extras: 1.25 and
        // 2.5.
        assertEquals("1.25", note.getLatitude());
        assertEquals("2.5", note.getLongitude());
        assertEquals("North", note.getField().getName());
    }
}
