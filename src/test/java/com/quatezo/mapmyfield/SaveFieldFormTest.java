/*
 * Robolectric tests of SaveFieldForm in both of its modes. A new field gets its area and geometry
 * as extras from the map; an edit passes newFalseEditTrue and the stored field's
 * duplicateTimestamp. Each test fills the form, taps save and checks what Realm holds, the
 * validation alert, the area text under a comma locale, or the theme colours. Events from the stub
 * Answers and the app indexing calls are read back from ShadowLog.
 */
package com.quatezo.mapmyfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SaveFieldFormTest {

    private final Realm realm = Realm.getDefaultInstance();

    /**
     * setup() takes the form through create, start and resume; setClass points the extras intent
     * at SaveFieldForm.
     */
    private static ActivityController<SaveFieldForm> open(Intent extras) {
        return Robolectric.buildActivity(SaveFieldForm.class,
                extras.setClass(RuntimeEnvironment.getApplication(), SaveFieldForm.class)).setup();
    }

    /**
     * Extras for a new field: the area as an unrounded double in acres, the centre and span as
     * doubles, and the boundary already in stored "lat,lng;" form.
     */
    private static Intent newFieldExtras() {
        return new Intent().putExtra("area", 12.3456).putExtra("areaUnit", "Acres")
                .putExtra("centerLat", 1.5).putExtra("centerLng", 2.5).putExtra("spanLat", 0.2).putExtra("spanLng", 0.4)
                .putExtra("boundary", "1.4,2.3;1.6,2.3;1.6,2.7;");
    }

    private static TextView text(SaveFieldForm form, int id) {
        return (TextView) form.findViewById(id);
    }

    private static View toggle(SaveFieldForm form, int id, int position) {
        // Option position inside a toggle group. From these tests: ownership 1 is Rented and 2 is
        // Client; area unit 0 is Hectares and 1 is Acres.
        return ((ViewGroup) form.findViewById(id)).getChildAt(position);
    }

    /**
     * True if any log line under the tag contains the text; the stubs write their events there.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newFieldFromTheMapIsSavedAndTheScreenCloses() {
        ActivityController<SaveFieldForm> controller = open(newFieldExtras());
        SaveFieldForm form = controller.get();
        // 12.3456 is shown with two decimals and rounds to 12.35.
        assertEquals("12.35", text(form, R.id.areaValue).getText().toString());
        assertTrue(toggle(form, R.id.areaUnitToggle, 1).isSelected());
        // The client name box stays hidden until the Client option is picked.
        assertEquals(View.GONE, form.findViewById(R.id.clientName).getVisibility());
        text(form, R.id.fieldName).setText("North");
        text(form, R.id.cropName).setText("Wheat");
        toggle(form, R.id.ownershipToggle, 2).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.clientName).getVisibility());
        text(form, R.id.clientName).setText("Smith");
        shadowOf(form).clickMenuItem(R.id.saveFieldButton);

        assertTrue(form.isFinishing());
        assertTrue(logged("Answers", "Save Field"));
        Field field = realm.where(Field.class).findFirst();
        assertEquals("North", field.getName());
        assertEquals("Wheat", field.getCropName());
        // The stored area is the two-decimal text, not the raw double passed in.
        assertEquals("12.35", field.getArea());
        assertEquals("Acres", field.getAreaUnit());
        assertEquals("Client", field.getOwnership());
        assertEquals("Smith", field.getClientName());
        assertEquals("1.4,2.3;1.6,2.3;1.6,2.7;", field.getBoundaryCoords());
        // The centre and span are stored as the Double text of the extras, unchanged.
        assertEquals("1.5", field.getCenterLatitude());
        assertEquals("2.5", field.getCenterLongitude());
        assertEquals("0.2", field.getSpanLatitude());
        assertEquals("0.4", field.getSpanLongitude());

        // App indexing: the view action started in onStart ends in onStop.
        controller.pause().stop().destroy();
        assertTrue(logged("AppIndex", "start http://schema.org/ViewAction SaveFieldForm Page"));
        assertTrue(logged("AppIndex", "end http://schema.org/ViewAction SaveFieldForm Page"));
    }

    @Test
    public void incompleteFormShowsAnAlertAndStoresNothing() {
        SaveFieldForm form = open(newFieldExtras()).get();
        text(form, R.id.fieldName).setText("North");
        // A crop name of spaces alone counts as missing.
        text(form, R.id.cropName).setText("  ");
        shadowOf(form).clickMenuItem(R.id.saveFieldButton);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please fill out all details", shadowOf(alert).getMessage().toString());
        alert.dismiss();

        text(form, R.id.cropName).setText("Wheat");
        // Client is now picked, but the client name is still empty, so saving must fail again.
        toggle(form, R.id.ownershipToggle, 2).performClick();
        shadowOf(form).clickMenuItem(R.id.saveFieldButton);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(form.isFinishing());
        // Neither failed attempt may store a row.
        assertNull(realm.where(Field.class).findFirst());
    }

    @Test
    public void storedFieldIsEditedInPlaceKeepingItsGeometry() {
        Field stored = new Field();
        stored.setDuplicateTimestamp("01-01-2026 10:00:00.000");
        stored.setName("North");
        stored.setCropName("Wheat");
        stored.setArea("3.5");
        stored.setAreaUnit("Acres");
        stored.setOwnership("Client");
        stored.setClientName("Smith");
        stored.setBoundaryCoords("1.4,2.3;1.6,2.3;1.6,2.7;");
        stored.setCenterLatitude("1.5");
        stored.setCenterLongitude("2.5");
        stored.setSpanLatitude("0.2");
        stored.setSpanLongitude("0.4");
        realm.beginTransaction();
        realm.copyToRealm(stored);
        realm.commitTransaction();

        // Edit mode passes only the flag and the key; the form has to load everything else from
        // the stored row.
        SaveFieldForm form = open(new Intent().putExtra("newFalseEditTrue", true)
                .putExtra("duplicateTimestamp", "01-01-2026 10:00:00.000")).get();
        assertEquals("North", text(form, R.id.fieldName).getText().toString());
        assertEquals("Wheat", text(form, R.id.cropName).getText().toString());
        // The stored "3.5" is shown with two decimals.
        assertEquals("3.50", text(form, R.id.areaValue).getText().toString());
        assertEquals("Smith", text(form, R.id.clientName).getText().toString());
        assertTrue(toggle(form, R.id.ownershipToggle, 2).isSelected());
        assertTrue(toggle(form, R.id.areaUnitToggle, 1).isSelected());

        text(form, R.id.fieldName).setText("South");
        toggle(form, R.id.ownershipToggle, 1).performClick();
        // Switching the unit to Hectares must not change the area number: it stays 3.50, as the
        // checks below show.
        toggle(form, R.id.areaUnitToggle, 0).performClick();
        shadowOf(form).clickMenuItem(R.id.saveFieldButton);

        assertTrue(form.isFinishing());
        // A new instance sees the committed edit; the row is found by the same key it was saved
        // with.
        Field field = Realm.getDefaultInstance().where(Field.class).equalTo("duplicateTimestamp", "01-01-2026 10:00:00.000").findFirst();
        assertEquals("South", field.getName());
        assertEquals("Rented", field.getOwnership());
        assertEquals("Hectares", field.getAreaUnit());
        assertEquals("3.50", field.getArea());
        // The geometry is not part of the form, so it must survive the edit as stored.
        assertEquals("1.4,2.3;1.6,2.3;1.6,2.7;", field.getBoundaryCoords());
        assertEquals("1.5", field.getCenterLatitude());
    }

    @Test
    public void areaSavedUnderACommaLocaleReopensForEditing() {
        Locale locale = Locale.getDefault();
        // Under Locale.GERMANY, decimals are written with a comma, yet the reopened form must
        // still show "12.35".
        Locale.setDefault(Locale.GERMANY);
        try {
            SaveFieldForm form = open(newFieldExtras()).get();
            text(form, R.id.fieldName).setText("North");
            text(form, R.id.cropName).setText("Wheat");
            shadowOf(form).clickMenuItem(R.id.saveFieldButton);
            Field field = realm.where(Field.class).findFirst();

            form = open(new Intent().putExtra("newFalseEditTrue", true)
                    .putExtra("duplicateTimestamp", field.getDuplicateTimestamp())).get();
            assertEquals("12.35", text(form, R.id.areaValue).getText().toString());
        } finally {
            // The default locale is shared by the whole JVM, so it is restored even when an
            // assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void userThemeColoursTheToolbarAndToggles() {
        realm.beginTransaction();
        // Theme 2 is green and yellow, so the toolbar and the first ownership option should be
        // green and the second option yellow.
        realm.where(User.class).findFirst().setTheme(2);
        realm.commitTransaction();
        SaveFieldForm form = open(newFieldExtras()).get();
        int green = ContextCompat.getColor(form, R.color.colorGreen);
        assertEquals(green, ((ColorDrawable) form.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(green, ((ColorDrawable) toggle(form, R.id.ownershipToggle, 0).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(form, R.color.colorYellow),
                ((ColorDrawable) toggle(form, R.id.ownershipToggle, 1).getBackground()).getColor());
    }
}
