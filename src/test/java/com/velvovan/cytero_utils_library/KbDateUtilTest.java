package com.velvovan.cytero_utils_library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

/** Days between two moments count calendar days, also across a daylight-saving change. */
public class KbDateUtilTest {

    @Test
    public void daysAcrossTheSpringChangeCountInFull() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // noon of 2026-03-28 and of 2026-03-30 (clocks went forward on the 29th)
            assertEquals(2, KbDateUtil.getTimeDistance(1774695600000L, 1774864800000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
