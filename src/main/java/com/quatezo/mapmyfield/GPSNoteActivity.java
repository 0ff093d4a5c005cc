/*
 * Screen for writing a note tied to a position and a field. onCreate reads a field key and
 * coordinates from the intent extras, looks up the Field in the realm held by this activity, and
 * recolours the toolbar from the user's stored theme. The save menu item builds a GPSNote from the
 * text box, date picker and stored lat/lng/field, writes it in a transaction and finishes. lat,
 * lng and field are set in onCreate and read only when saving.
 */
package com.quatezo.mapmyfield;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GPSNoteActivity extends AppCompatActivity {
    /**
     * Boxed; null when the intent has no extras, and String.valueOf then stores the text "null".
     */
    Double lat;
    Double lng;
    LoggingUtilities logger = new LoggingUtilities();

    Field field;
    // Stays open until onDestroy so that field stays a live managed object until the note is saved.
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpsnote);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Save Note");
        // configureUserSettings later overrides this colour, whatever theme is set.
        int color = Color.parseColor("#ff6666");
        toolbar.setBackgroundColor(color);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String duplicateTimestamp = extras.getString("duplicateTimestamp");
            lat = extras.getDouble("latitude");
            lng = extras.getDouble("longitude");
            // Looks up the field whose primary key equals the passed timestamp, via the long-lived
            // realm so the result stays usable until save.
            field = realm.where(Field.class).equalTo("duplicateTimestamp", duplicateTimestamp).findFirst();
            if(field.getName() != null){
                logger.logToConsole("field.name = " + field.getName());
            }
        }

        configureUserSettings();
    }

    /**
     * Maps the stored theme position to a toolbar colour: 1 red, 2 green, 3 dark blue, any other
     * value the accent colour.
     */
    private void configureUserSettings() {
        Realm realm = Realm.getDefaultInstance();
        // Needs at least one User row; the theme int is read before close because managed objects
        // cannot be read from a closed Realm.
        User user = realm.where(User.class).findFirst();
        int position = user.getTheme();
        realm.close();
        int primaryColour = ContextCompat.getColor(this, R.color.colorAccent);
        int secondaryColour = ContextCompat.getColor(this, R.color.colorWhite);
        if (position == 2) {//Green/Yellow
            primaryColour = ContextCompat.getColor(this, R.color.colorGreen);
            secondaryColour = ContextCompat.getColor(this, R.color.colorYellow);
        } else if (position == 1) {//Red/Grey
            primaryColour = ContextCompat.getColor(this, R.color.colorRed);
            secondaryColour = ContextCompat.getColor(this, R.color.colorGrey);
        } else if (position == 3) {//DarkBlue/White
            primaryColour = ContextCompat.getColor(this, R.color.colorDarkBlue);
            secondaryColour = ContextCompat.getColor(this, R.color.colorWhite);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(primaryColour);
    }

    private void saveNotePressed() {
        Answers.getInstance().logCustom(new CustomEvent("Save Note"));

        GPSNote note = new GPSNote();
        EditText noteEntry = (EditText) findViewById(R.id.note);
        DatePicker datePicker = (DatePicker) findViewById(R.id.datePicker);
        int day = datePicker.getDayOfMonth();
        // DatePicker months run from 0, so March arrives as 2 and is stored as 3.
        int month = datePicker.getMonth() + 1;
        int year = datePicker.getYear();
        String dateString = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
        logger.logToConsole("date== " + dateString);
        note.setNote(noteEntry.getText().toString());
        note.setLatitude(String.valueOf(lat));
        note.setLongitude(String.valueOf(lng));
        note.setField(field);
        note.setDate(dateString);
        // The save moment to the millisecond; two saves in the same millisecond get the same
        // value.
        String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        note.setDuplicateTimestamp(formattedDate);

        // The linked Field is managed by the member realm, which is why that instance must still
        // be open while this copy runs.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(note);
        realm.commitTransaction();
        realm.close();
        // finish leaves the screen; onDestroy then closes the member realm.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuinflater = getMenuInflater();
        menuinflater.inflate(R.menu.menu_save_note, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean optionSelected;
        // Any other item, including the up arrow, goes to the superclass.
        if (item.getItemId() == R.id.saveNoteButton) {
            saveNotePressed();
            optionSelected = true;
        } else {
            optionSelected = super.onOptionsItemSelected(item);
        }
        return optionSelected;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate, after which field can no longer be read.
        realm.close();
    }
}
