/*
 * Pins BDateUtil's formatting, shifting, parsing and comparison results to one fixed local
 * date-time. The "now"-based helpers are checked against the system clock by comparing two calls
 * made moments apart.
 */
package net.bravevel.suyeer.basic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class BDateUtilTest {

    /**
     * GregorianCalendar counts months from 0, so 0 is January. The date is built in the default
     * time zone, which the formatters also use, so the expected strings hold in any zone.
     */
    private final Date date = new GregorianCalendar(2024, 0, 31, 8, 5, 9).getTime();

    @Test
    public void formatsDate() {
        assertEquals("2024-01-31 08:05:09", BDateUtil.getDateStr(date));
        assertEquals("2024-01-31", BDateUtil.getShortDateStr(date));
        assertEquals("08:05:09", BDateUtil.getOnlyTimeStr(date));
        assertEquals("2024年01月", BDateUtil.getMonthStr(date));
        assertEquals("31日", BDateUtil.getDayStr(date));
        // The compact form carries three millisecond digits, 17 in all; fastwechat's DateUtil
        // gives 14.
        assertEquals("20240131080509000", BDateUtil.getShortTimeFormStr(date));
    }

    @Test
    public void shiftsDate() {
        assertEquals("2024-02-01 08:05:09", BDateUtil.getDateStr(BDateUtil.getFutureDate(date, 86400)));
        // getDateStr(0, 0, -1) must equal the short date of now minus 86400 seconds. So its third
        // argument shifts by days, and its result carries no time of day.
        assertEquals(BDateUtil.getShortDateStr(BDateUtil.getFutureDate(-86400)), BDateUtil.getDateStr(0, 0, -1));
        assertEquals(BDateUtil.getShortDateStr(BDateUtil.getDateByIndex(1)), BDateUtil.getDateStr(0, 0, 1));
    }

    @Test
    public void parsesDate() throws ParseException {
        assertEquals(date, BDateUtil.getDateFromStr("2024-01-31 08:05:09"));
    }

    @Test(expected = ParseException.class)
    public void refusesMismatchedText() throws ParseException {
        BDateUtil.getDateFromStr("31/01/2024 08:05:09");
    }

    @Test
    public void comparesDaysAndExpiry() {
        assertTrue(BDateUtil.isSameDay(date, new GregorianCalendar(2024, 0, 31, 23, 59, 59).getTime()));
        assertFalse(BDateUtil.isSameDay(date, BDateUtil.getFutureDate(date, 86400)));
        // The date counts as expired once it is older than the given seconds: 10 s ago against 5 s
        // is expired, now against 60 s is not.
        assertTrue(BDateUtil.checkExpired(BDateUtil.getFutureDate(-10), 5));
        assertFalse(BDateUtil.checkExpired(new Date(), 60));
        // The result is the second date minus the first, in whole seconds. Here -1999 ms gives -1,
        // so the fraction is dropped toward zero rather than floored to -2.
        assertEquals(Integer.valueOf(-1), BDateUtil.getSecondResult4SubTime(date, new Date(date.getTime() - 1999)));
    }

    @Test
    public void givesUnixSeconds() {
        assertEquals(Long.valueOf(date.getTime() / 1000), BDateUtil.getTimestampLong(date));
        assertEquals(Long.toString(date.getTime() / 1000), BDateUtil.getTimestampString(date));
        assertTrue(Math.abs(BDateUtil.getTimestampLong() - System.currentTimeMillis() / 1000) <= 1);
    }
}
