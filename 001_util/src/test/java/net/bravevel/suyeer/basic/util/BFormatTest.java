/*
 * Checks half-up rounding at a given scale: 1.25 to one place is 1.3 (half-even would give 1.2),
 * and 2.345f to two places is 2.35f.
 */
package net.bravevel.suyeer.basic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BFormatTest {

    @Test
    public void roundsHalfUpToPrecision() {
        assertEquals(Double.valueOf(1.3), BFormat.fDouble(1.25, 1));
        assertEquals(Float.valueOf(2.35f), BFormat.fFloat(2.345f, 2));
    }
}
