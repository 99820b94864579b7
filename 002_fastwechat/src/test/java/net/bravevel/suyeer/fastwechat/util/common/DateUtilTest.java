/*
 * Checks fastwechat's DateUtil against one fixed local date-time and against the system clock. It
 * covers formatting, day shifts, parsing, same-day and expiry checks, second differences and the
 * seconds timestamp.
 */
package net.bravevel.suyeer.fastwechat.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilTest {

	/**
	 * Month 0 is January, and the date is built in the default time zone, as the formatters use.
	 */
	private final Date date = new GregorianCalendar(2024, 0, 31, 8, 5, 9).getTime();

	@Test
	public void formatsDate() {
		assertEquals("2024-01-31 08:05:09", DateUtil.getDateStr(date));
		assertEquals("2024-01-31", DateUtil.getShortDateStr(date));
		assertEquals("08:05:09", DateUtil.getOnlyTimeStr(date));
		assertEquals("2024年01月", DateUtil.getMonthStr(date));
		assertEquals("31日", DateUtil.getDayStr(date));
		// Fourteen digits, down to seconds; BDateUtil's version adds milliseconds.
		assertEquals("20240131080509", DateUtil.getShortTimeFormStr(date));
	}

	@Test
	public void shiftsAndParsesDate() throws ParseException {
		// getDateByIndex takes a day offset, so -1 is yesterday, matching getDateStr's day
		// argument.
		assertEquals(DateUtil.getShortDateStr(DateUtil.getDateByIndex(-1)), DateUtil.getDateStr(0, 0, -1));
		assertEquals(DateUtil.getShortDateStr(DateUtil.getFutureDate(86400)), DateUtil.getDateStr(0, 0, 1));
		assertEquals(date, DateUtil.getDateFromStr("2024-01-31 08:05:09"));
	}

	@Test
	public void comparesDaysAndExpiry() {
		assertTrue(DateUtil.isSameDay(date, new GregorianCalendar(2024, 0, 31, 23, 59, 59).getTime()));
		assertFalse(DateUtil.isSameDay(date, new GregorianCalendar(2024, 1, 1, 0, 0, 0).getTime()));
		assertTrue(DateUtil.checkExpired(DateUtil.getFutureDate(-10), 5));
		assertFalse(DateUtil.checkExpired(new Date(), 60));
		// 1999 ms later gives 1: the second date minus the first, with the fraction dropped.
		assertEquals(Integer.valueOf(1), DateUtil.getSecondResult4SubTime(date, new Date(date.getTime() + 1999)));
		// getTimestamp returns Unix seconds as text; one second of slack covers a clock tick
		// between the two reads.
		assertTrue(Math.abs(Long.parseLong(DateUtil.getTimestamp()) - System.currentTimeMillis() / 1000) <= 1);
	}
}
