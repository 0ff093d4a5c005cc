/*
 * Checks AreaCalculator against a 0.01-degree square at the equator. Both area methods must give
 * the same hectares whichever way the boundary winds, and the perimeter must be the sum of the
 * path's edge lengths.
 */
package com.quatezo.mapmyfield;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaCalculatorTest {

    private final AreaCalculator calculator = new AreaCalculator();
    // 0.01° x 0.01° at the equator: (1111.95 m)² on a 6371 km sphere is about 123.643 ha.
    private final List<LatLng> square = Arrays.asList(
            new LatLng(0, 0), new LatLng(0, 0.01), new LatLng(0.01, 0.01), new LatLng(0.01, 0));

    @Test
    public void areaOfSquareIsSameByBothMethodsAndWindings() {
        // Reversing a copy keeps square in its original order, so the loop sees two opposite
        // windings; Collections.reverse on the Arrays.asList view would reorder square itself.
        List<LatLng> reversed = new ArrayList<>(square);
        Collections.reverse(reversed);

        for (List<LatLng> boundary : Arrays.asList(square, reversed)) {
            // The expected value is in hectares: 1111.95 m squared is about 1,236,430 m², and
            // dividing by 10,000 gives 123.643.
            assertEquals(123.643, calculator.calculateArea(boundary), 0.001);
            assertEquals(123.643, calculator.calculateAreaGoogleMethod(boundary), 0.001);
        }
        // Two points enclose no surface, so the area must be exactly zero.
        assertEquals(0, calculator.calculateArea(square.subList(0, 2)), 0);
    }

    @Test
    public void perimeterSumsTheEdgesOfThePathInMetres() {
        // Location.distanceBetween uses the WGS84 ellipsoid: 1113.20 + 1105.74 + 1113.20 m.
        assertEquals(3332.13, calculator.calculatePerimeter(square), 0.01);
        // The expected sum above has three edges for four points, so the path is not closed back
        // to its start; a single point has no edge and gives zero.
        assertEquals(0, calculator.calculatePerimeter(square.subList(0, 1)), 0);
    }
}
