package com.velvovan.mvpcounter.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The score input rules and formatting that the score cells and totals rest on. */
// A plain Application, so the app's start-up (ARouter, the database) leaves nothing behind for
// the tests that start the app after this one.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalculateUtilsTest {

    @Test
    public void aThirdDecimalIsRefusedOnlyBehindThePoint() {
        assertFalse(CalculateUtils.checkDecimals(4, "12.34"));
        assertTrue(CalculateUtils.checkDecimals(1, "12.34"));
        assertTrue(CalculateUtils.checkDecimals(3, "12.3"));
        assertTrue(CalculateUtils.checkDecimals(0, ""));
    }

    @Test
    public void scoresParseAndFormatAsTheCellsShowThem() {
        assertEquals(0, CalculateUtils.getDouble("-"), 0);
        assertEquals(-2.5, CalculateUtils.getDouble("-2.5"), 0);
        assertEquals("5", CalculateUtils.getFormatValue(5.0));
        assertEquals("3.14", CalculateUtils.getFormatValue(3.14159));
        assertTrue(CalculateUtils.isHasDigit("-1"));
        assertFalse(CalculateUtils.isHasDigit("-."));
    }
}
