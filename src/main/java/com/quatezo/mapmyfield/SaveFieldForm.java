/*
 * Shows a form that either creates a new field record or edits a stored one in the Realm database.
 * onCreate picks the mode from the intent extras. For a new field, the area, unit and geometry
 * come from the extras; for an edit, a stored Field is loaded by its duplicateTimestamp and kept
 * managed. The toggle listeners keep ownership and areaUnit in step with the UI. saveFieldPressed
 * checks the text inputs, then either inserts a new Field or changes the loaded one inside a write
 * transaction, and closes the activity.
 */
package com.quatezo.mapmyfield;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;

/**
 *
 * This class handles and manages the field form to save or edit a current field.
 *
 */

public class SaveFieldForm extends AppCompatActivity {

    private LoggingUtilities logger = new LoggingUtilities();
    /**
     * Holds "Owned", "Rented" or "Client". It sets the toggle position, whether the client name
     * box shows, and whether a client name is checked and saved.
     */
    private String ownership = "Owned";
    /**
     * Holds "Hectares" or "Acres" after a toggle change; any value other than "Hectares" selects
     * toggle position 1 in onCreate.
     */
    private String areaUnit = "Hectares";
    /**
     * Shown in the area box with two decimals; on save, the box text is stored rather than this
     * value.
     */
    private double area = 0.00;
    /**
     * False means a new Field is created on save, and true means the Field loaded in onCreate is
     * edited. Missing extras leave it false.
     */
    private boolean newFalseEditTrue = false;
    /**
     * The boundary and the center and span values below come from the extras or from the loaded
     * field, and they are written only when a new Field is saved.
     */
    private String boundary;
    private double centerLat;
    private double centerLng;
    private double spanLat;
    private double spanLng;

    /**
     * Null when creating. In edit mode it is the managed Field found by duplicateTimestamp, and it
     * is changed in place on save.
     */
    private Field field;
    private Realm realm;

    /**
     * Connected in onStart and disconnected in onStop, around the App Indexing view action.
     */
    private GoogleApiClient client;

    // Crop name dataset for autocomplete
    private static final String[] CROPS = new String[]{
            "Fallow", "Grass","Wheat","Barley","Oilseed Rape","Maize","Soybean","Oats","Peas","Beans","Potatoes","Sugar Beet","Carrots","Lettuce","Turnips","Canola","Corn",
            "Lavender","Cotton","Tobacco","Tulips","Rice","Oranges","Apples","Alfalfa","Brome Grass","Brown Mustard","Almond","Buck Wheat","Chick Peas","Coriander","Durum Wheat",
            "Faba Beans","Flax","Rye","Green Lentils","Green Peas","Lentils","Linola","Mustard","Pinto Beans","Red Lentils","Rice","Rye","Sorghum","Sunflower","Hard Red Wheat",
            "Winter Wheat","Winter Barley","Kale","Tomatoes","Grapes","Peaches","Plums","Asparagus","Parsnips","Chili","Cabbage","Cauliflower","Broccoli","Celery","Leeks","Spinach",
            "Cucumbers","Gherkins","Egg Plant","Aubergine","Red Pepper","Onions","Garlic","Beetroot","Mushrooms","Olives","Pears","Walnuts","Hazelnuts","Peanuts","Strawberries","Figs",
            "Apricots","Baronesse Barley","Hybrid Barley", "Hard White Wheat","Durum Wheat","Soft White Wheat","Maris Piper Potatoes","King Edward Potatoes","Desiree Potatoes",
            "Idaho Potatoes","Yukon Gold Potatoes"
    };





    /**
     * Order matters. The layout must be set before any findViewById, and the mode and values are
     * read from the extras before the toggles and text boxes are filled from them.
     * configureUserSettings runs last, so its theme colour replaces the toolbar colour set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_field_form);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Save Field");
        int color = Color.parseColor("#ff6666");
        toolbar.setBackgroundColor(color);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        listenersForToggles();

        // With no extras, the form opens in create mode with the defaults: area 0.00, Hectares,
        // Owned and a null boundary.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {

            newFalseEditTrue = extras.getBoolean("newFalseEditTrue");
            if (newFalseEditTrue == false) {
                // Create mode: the area and geometry arrive as extras from the caller and are kept
                // until the save builds the new Field.
                area = extras.getDouble("area");
                logger.logToConsole("area=" + String.valueOf(area));
                areaUnit = extras.getString("areaUnit");
                centerLat = extras.getDouble("centerLat");
                centerLng = extras.getDouble("centerLng");
                spanLat = extras.getDouble("spanLat");
                spanLng = extras.getDouble("spanLng");
                boundary = extras.getString("boundary");
                newFalseEditTrue = extras.getBoolean("newFalseEditTrue");
            }
            else { //equals true, editing an existing field
                logger.logToConsole("EDITING THE FIELD");
                // Edit mode looks the field up by the timestamp string that saveFieldPressed
                // stored when the field was first created.
                String duplicateTimestamp = extras.getString("duplicateTimestamp");
                // This instance stays open until onDestroy so the Field stays a live managed object
                // that the edit save later modifies.
                realm = Realm.getDefaultInstance();
                field = realm.where(Field.class).equalTo("duplicateTimestamp", duplicateTimestamp).findFirst();
                areaUnit = field.getAreaUnit();
                // The area and coordinates are stored as strings, so they are parsed back to
                // doubles here; an area saved as "3.14" gives 3.14.
                area = Double.valueOf(field.getArea());
                boundary = field.getBoundaryCoords();
                centerLat = Double.valueOf(field.getCenterLatitude());
                centerLng = Double.valueOf(field.getCenterLongitude());
                spanLat = Double.valueOf(field.getSpanLatitude());
                spanLng = Double.valueOf(field.getSpanLongitude());
                logger.logToConsole("Edit Field Name: " + field.getName());
            }
            logger.logToConsole("lat: " + String.valueOf(centerLat) + " lng: " + String.valueOf(centerLng));
        }

        MultiStateToggleButton areaUnitButton = (MultiStateToggleButton) findViewById(R.id.areaUnitToggle);
        // Toggle position 0 is Hectares and 1 is Acres, matching the area unit listener.
        if (areaUnit.equals("Hectares")) {
            areaUnitButton.setElements(R.array.area_unit_array, 0);
        }
        else {
            areaUnitButton.setElements(R.array.area_unit_array, 1);
        }

        EditText clientName = (EditText) findViewById(R.id.clientName);

        // The text boxes are filled only in edit mode; a new field starts with empty name, crop
        // and client boxes.
        if (field != null) { // Editing an existing field
            clientName.setText(field.getClientName());

            EditText fieldName = (EditText) findViewById(R.id.fieldName);
            EditText cropName = (EditText) findViewById(R.id.cropName);


            // Taking ownership from the field before the toggle is set below makes the toggle and
            // the client box show the stored choice.
            ownership = field.getOwnership();


            fieldName.setText(field.getName());
            cropName.setText(field.getCropName());



        }

        MultiStateToggleButton button = (MultiStateToggleButton) findViewById(R.id.ownershipToggle);
        // Positions follow the ownership listener: 0 Owned, 1 Rented, 2 Client. The client name
        // box is shown only for Client, and any other value selects position 0.
        if (ownership.equals("Client")) {
            button.setElements(R.array.ownership_array, 2);
            clientName.setVisibility(View.VISIBLE);
        } else if (ownership.equals("Rented")) {
            button.setElements(R.array.ownership_array, 1);
            clientName.setVisibility(View.GONE);
        } else { // ownership is initialized with "Owned" and will be used when creating new field
            button.setElements(R.array.ownership_array, 0);
            clientName.setVisibility(View.GONE);
        }



        EditText areaET = (EditText) findViewById(R.id.areaValue);
        // Example: 3.14159 shows as "3.14". Formatting uses Locale.US, so the decimal separator
        // is always a point and the saved text parses back when the field is edited.
        String areaString = String.format(Locale.US, "%.2f",area);
        logger.logToConsole("area="+String.valueOf(area));
        areaET.setText(areaString);



        // Built here but connected only in onStart.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


        // The crop box suggests names from CROPS but still accepts any typed text.
        autocompleteCropNames();


        configureUserSettings();
    }

    private void configureUserSettings() {
        // The User row is created by the application on first launch. Its theme number is read
        // before close because a managed User cannot be read once its Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).findFirst();
        int position = user.getTheme();
        realm.close();

        // Theme 0, and any number not matched below, keeps the accent and white pair; 1 gives red
        // and grey, 2 green and yellow, and 3 dark blue and white.
        int colorPrimary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorAccent);
        int colorSecondary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorWhite);

        if (position == 2) {
            colorPrimary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorGreen);
            colorSecondary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorYellow);
        }
        else if (position == 1) {
            colorPrimary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorRed);
            colorSecondary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorGrey);
        }
        else if (position == 3) {
            colorPrimary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorDarkBlue);
            colorSecondary = ContextCompat.getColor(SaveFieldForm.this, R.color.colorWhite);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(colorPrimary);

        // Ownership Button
        MultiStateToggleButton button = (MultiStateToggleButton) findViewById(R.id.ownershipToggle);
        MultiStateToggleButton areaUnitButton = (MultiStateToggleButton) findViewById(R.id.areaUnitToggle);

        // Both toggles get the same primary and secondary pair chosen above, so they match the
        // toolbar.
        button.setColors(colorPrimary, colorSecondary);
        areaUnitButton.setColors(colorPrimary, colorSecondary);
    }

    /**
     * Registered before onCreate sets the toggles' starting positions. Each listener only updates
     * its matching field, which the save reads when it is pressed.
     */
    private void listenersForToggles() {
        // Ownership
        MultiStateToggleButton ownershipButton = (MultiStateToggleButton) findViewById(R.id.ownershipToggle);
        ownershipButton.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int ownershipPosition) {
            logger.logToConsole("ownershipPosition:" + String.valueOf(ownershipPosition));
            // A position outside 0 to 2 leaves ownership unchanged but still hides the client name
            // box.
            if (ownershipPosition == 0)
            ownership = "Owned";
            else if (ownershipPosition == 1)
            ownership = "Rented";
            else if (ownershipPosition == 2)
            ownership = "Client";


            EditText clientName = (EditText) findViewById(R.id.clientName);
            if (ownershipPosition == 2)
            clientName.setVisibility(View.VISIBLE);
            else
            clientName.setVisibility(View.GONE);
            }
        });

        // Area Unit
        MultiStateToggleButton areaUnitToggle = (MultiStateToggleButton) findViewById(R.id.areaUnitToggle);
        areaUnitToggle.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int areaUnitPosition) {
                logger.logToConsole("areaUnitPosition:" + String.valueOf(areaUnitPosition));
                // Only positions 0 and 1 change the unit; any other position keeps the previous
                // one.
                if (areaUnitPosition == 0)
                    areaUnit = "Hectares";
                else if (areaUnitPosition == 1)
                    areaUnit = "Acres";
            }
        });
    }

    private void autocompleteCropNames() {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, CROPS);
        AutoCompleteTextView textView = (AutoCompleteTextView)
                findViewById(R.id.cropName);
        textView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save_field, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item runs the save; every other item goes to the default handling.
        int id = item.getItemId();

        if (id == R.id.saveFieldButton) {
            logger.logToConsole("save pressed");
            saveFieldPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Saves only after validateSave passes; otherwise an alert is shown and the form stays open
     * with its entries. Both branches commit their write and then close the activity with finish.
     */
    public void saveFieldPressed() {
        logger.logToConsole("saveFieldPressed");
        if (validateSave() == true) {
            if (newFalseEditTrue ==false) {
                logger.logToConsole("save NEW FIELD");
                EditText fieldName = (EditText) findViewById(R.id.fieldName);
                EditText cropName = (EditText) findViewById(R.id.cropName);
                EditText area = (EditText) findViewById(R.id.areaValue);
                EditText clientName = (EditText) findViewById(R.id.clientName);

                // This day-month-year time string with milliseconds becomes the duplicateTimestamp
                // key that edit mode later uses to find the field again.
                String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
                logger.logToConsole("Name:" + fieldName.getText() + " Crop:" + cropName.getText() + "Area: " + area.getText()+ "Area Unit: "+ areaUnit +" Ownership:" + ownership);
                Field field = new Field();

                field.setName(fieldName.getText().toString());
                // A client name is stored only when ownership is Client; for any other choice, the
                // new field's client name is left unset.
                if (ownership.equals("Client"))
                    field.setClientName(clientName.getText().toString());
                field.setCropName(cropName.getText().toString());
                field.setOwnership(ownership);
                // The area is saved as the text typed in the box, and onCreate parses it back with
                // Double.valueOf when editing.
                field.setArea(area.getText().toString());
                field.setAreaUnit(areaUnit);
                field.setBoundaryCoords(boundary);
                // Coordinates are stored as strings through String.valueOf, so a center latitude
                // of 52.5 becomes "52.5".
                field.setCenterLatitude(String.valueOf(centerLat));
                field.setCenterLongitude(String.valueOf(centerLng));
                field.setSpanLatitude(String.valueOf(spanLat));
                field.setSpanLongitude(String.valueOf(spanLng));
                field.setDuplicateTimestamp(date);
                logger.logToConsole("lat: " + String.valueOf(centerLat) + " lng: " + String.valueOf(centerLng));


                // copyToRealm writes the unmanaged Field inside the transaction. The instance is
                // closed right after, because nothing here reads the stored copy.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealm(field);
                realm.commitTransaction();
                realm.close();

                // Reports the save to Answers before the activity closes.
                Answers.getInstance().logCustom(new CustomEvent("Save Field"));
                finish();
            }
            else{
                logger.logToConsole("edit FIELD");
                EditText fieldName = (EditText) findViewById(R.id.fieldName);
                EditText cropName = (EditText) findViewById(R.id.cropName);
                EditText area = (EditText) findViewById(R.id.areaValue);
                EditText clientName = (EditText) findViewById(R.id.clientName);


                // Setters on the managed field must run between begin and commit. Only the name,
                // crop, ownership, area, unit and client name change, so the boundary and geometry
                // stay as stored.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                field.setCropName(cropName.getText().toString());
                field.setOwnership(ownership);
                field.setArea(area.getText().toString());
                field.setAreaUnit(areaUnit);
                field.setName(fieldName.getText().toString());
                // If ownership changes away from Client, the earlier client name stays stored,
                // because it is overwritten only for Client.
                if (ownership.equals("Client"))
                    field.setClientName(clientName.getText().toString());
                realm.commitTransaction();
                realm.close();

                Answers.getInstance().logCustom(new CustomEvent("Edit Field"));
                finish();
            }
        }
        else {
            createAlertView();
        }
    }


    /**
     * Example: name "North", crop "Wheat" and area "3.00" with Owned gives true; the same with
     * Client and a blank client name gives false. Blank means empty after trim, and the area text
     * is not checked for being a number.
     */
    private boolean validateSave() {
        EditText fieldName = (EditText) findViewById(R.id.fieldName);
        EditText cropName = (EditText) findViewById(R.id.cropName);
        EditText area = (EditText) findViewById(R.id.areaValue);
        EditText clientName = (EditText) findViewById(R.id.clientName);

        boolean validToSave = false;
        if (fieldName.getText().toString().trim().length() != 0 && cropName.getText().toString().trim().length() != 0 && area.getText().toString().trim().length() != 0) {

            validToSave = true;

            if (ownership.equals("Client"))
                if (clientName.getText().toString().trim().length() != 0)
                    validToSave = true;
                else
                    validToSave = false;

        }
        return validToSave;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Connects first and then starts the view action; onStop ends it before disconnecting,
        // which keeps the pair balanced.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW, // TODO: choose an action type.
                "SaveFieldForm Page", // TODO: Define a title for the content shown.
                // TODO: If you have web page content that matches this app activity's content,
                // make sure this auto-generated web page URL is correct.
                // Otherwise, set the URL to null.
                Uri.parse("http://host/path"),
                // TODO: Make sure this auto-generated app deep link URI is correct.
                Uri.parse("android-app://com.quatezo.mapmyfield/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW, // TODO: choose an action type.
                "SaveFieldForm Page", // TODO: Define a title for the content shown.
                // TODO: If you have web page content that matches this app activity's content,
                // make sure this auto-generated web page URL is correct.
                // Otherwise, set the URL to null.
                Uri.parse("http://host/path"),
                // TODO: Make sure this auto-generated app deep link URI is correct.
                Uri.parse("android-app://com.quatezo.mapmyfield/http/host/path")
        );
        // End comes before disconnect so the action closes while the client is still connected.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only edit mode opens this instance.
        if (realm != null)
            realm.close();
    }




    /**
     * A cancelable dialog shown when validation fails. Ok only dismisses it, so the user can
     * complete the form and press save again.
     */
    public void createAlertView() {

        // Initialize AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please fill out all details");
        builder.setCancelable(true);

        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }
}
