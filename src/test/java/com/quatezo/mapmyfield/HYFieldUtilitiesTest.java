/*
 * Plain JUnit tests of HYFieldUtilities, run without Robolectric. They cover the round trip
 * between a boundary list and the "lat,lng;" text kept in Field.boundaryCoords, the bounding-box
 * centre and span of a boundary, and the search for the field that contains a point.
 */
package com.quatezo.mapmyfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class HYFieldUtilitiesTest {

    private final HYFieldUtilities utilities = new HYFieldUtilities();

    /**
     * Builds an unmanaged Field with only a boundary set; null stands for a field that has no
     * boundary.
     */
    private Field field(String boundaryCoords) {
        Field field = new Field();
        field.setBoundaryCoords(boundaryCoords);
        return field;
    }

    @Test
    public void boundaryRoundTripsThroughDelimitedString() {
        List<LatLng> boundary = Arrays.asList(new LatLng(51.5, -0.1), new LatLng(52.25, 1.0));
        String text = utilities.convertBoundaryCoordsToDelimitedString(boundary);

        // Every point, including the last, ends with ";", and the numbers keep Double's text form,
        // so 1.0 stays "1.0".
        assertEquals("51.5,-0.1;52.25,1.0;", text);
        // LatLng compares its coordinates, so equal lists mean that parsing returned the same
        // points.
        assertEquals(boundary, utilities.convertDelimitedStringToBoundaryCoords(text));
    }

    @Test
    public void spanAndCenterComeFromBoundingBox() {
        HYRegion region = utilities.calculateSpanAndCenter(
                Arrays.asList(new LatLng(10, -4), new LatLng(12, 2), new LatLng(11, 0)));

        // The latitudes run from 10 to 12, giving centre 11 and span 2. The longitudes run from -4
        // to 2, giving centre -1 and span 6. The inner point (11, 0) changes neither.
        assertEquals(11, region.getCenterLatitude(), 1e-9);
        assertEquals(2, region.getSpanLatitude(), 1e-9);
        assertEquals(-1, region.getCenterLongitude(), 1e-9);
        assertEquals(6, region.getSpanLongitude(), 1e-9);
    }

    @Test
    public void firstFieldInListOrderContainingPointIsReturned() {
        // The field with a null boundary must be skipped without failing, and the far square must
        // not match.
        Field noBoundary = field(null);
        Field far = field("20,20;20,21;21,21;21,20;");
        Field big = field("0,0;0,10;10,10;10,0;");
        Field small = field("4,4;4,6;6,6;6,4;");
        List<Field> fields = Arrays.asList(noBoundary, far, big, small);

        // The point (5, 5) lies in both big and small; big comes first in the list, so it is the
        // one returned. The point (15, 5) lies in none of the fields and gives null.
        assertSame(big, utilities.isLocationInsideFields(new LatLng(5, 5), fields));
        assertNull(utilities.isLocationInsideFields(new LatLng(15, 5), fields));
    }
}
