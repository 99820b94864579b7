/*
 * Static helpers that format, parse and shift java.util.Date values and turn them into Unix
 * timestamps in seconds. Each method builds its own SimpleDateFormat or Calendar, so no formatter
 * instance is shared between threads, and the pattern fields, never reassigned here, are the only
 * static state. Methods without a Date argument read the current clock, so their results change
 * from call to call. Formatting and day comparison follow the JVM default time zone.
 */
package net.bravevel.suyeer.basic.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.time.DateUtils;

public class BDateUtil {

    private static String dateFormatStr = "yyyy-MM-dd HH:mm:ss";
    private static String shortDateFormatStr = "yyyy-MM-dd";
    /**
     * Literal 年 and 月 characters surround the four-digit year and two-digit month.
     */
    private static String monthDateFormatStr = "yyyy年MM月";
    /**
     * Seventeen digits with no separators, down to milliseconds, so these strings sort in time
     * order.
     */
    private static String shortTimeFormatStr = "yyyyMMddHHmmssSSS";
    private static String timeFormatStr = "HH:mm:ss";

    public static String getDateStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormatStr);
        return df.format(date);
    }

    /**
     * 获取只有“时:分:秒”的时间串
     *
     * @param date
     * @return
     */
    public static String getOnlyTimeStr(Date date){
        SimpleDateFormat df = new SimpleDateFormat(timeFormatStr);
        return df.format(date);
    }

    public static String getShortDateStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(shortDateFormatStr);
        return df.format(date);
    }

    public static String getDayStr(Date date){
        return new SimpleDateFormat("dd日").format(date);
    }

    public static String getMonthStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(monthDateFormatStr);
        return df.format(date);
    }

    public static Date getDateByIndex(int index) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        // A negative index goes back in time; the current time of day is kept and month ends roll
        // over.
        cal.add(Calendar.DAY_OF_MONTH, index);
        return cal.getTime();
    }

    //year:年数
    //month:月数
    //day:天数
    public static String getDateStr(int year, int month, int day) {
        Date dt = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        // Order matters: adding one month to a 31st clamps to the last day of a shorter month
        // before the days are added.
        rightNow.add(Calendar.YEAR, year);//日期加year年
        rightNow.add(Calendar.MONTH, month);//日期加month个月
        rightNow.add(Calendar.DAY_OF_YEAR, day);//日期加day天

        Date newDate = rightNow.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat(shortDateFormatStr);
        return sdf.format(newDate);
    }

    public static Date getDateFromStr(String dateStr) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(dateFormatStr);
        // The leading text must match the full pattern or ParseException is thrown; trailing text
        // after a match is ignored.
        return df.parse(dateStr);
    }

    /**
     * 获取精确到毫秒的紧凑时间串
     *
     * @param d
     * @return
     */
    public static String getShortTimeFormStr(Date d) {
        SimpleDateFormat df = new SimpleDateFormat(shortTimeFormatStr);
        return df.format(d);
    }

    /**
     * 判断两个日期是否为同一天
     *
     * @param d1
     * @param d2
     * @return
     */
    public static Boolean isSameDay(Date d1, Date d2) {
        // Compares the calendar day in the default time zone; both dates must be non-null.
        SimpleDateFormat df = new SimpleDateFormat(shortDateFormatStr);
        String str1 = df.format(d1);
        String str2 = df.format(d2);
        return str1.equals(str2);
    }

    /**
     * 判断开始时间加上有效期（秒）后是否早于现在
     * true：过期
     * false：未过期
     *
     * @param date
     * @param expiredSecond
     * @return
     */
    public static Boolean checkExpired(Date date, int expiredSecond) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(Calendar.SECOND, expiredSecond);
        Date expiredDate = gc.getTime();
        // Strict comparison: a start of 10:00:00 with 3600 seconds counts as expired only after
        // 11:00:00.000.
        return expiredDate.getTime() < (new Date()).getTime();
    }

    /**
     * 获取两个日期的间隔秒数
     *
     * @param d1
     * @param d2
     * @return
     */
    public static Integer getSecondResult4SubTime(Date d1, Date d2) {
        // Positive when d2 is later than d1.
        long ms = d2.getTime() - d1.getTime();
        // Integer division truncates toward zero: 1999 ms gives 1 and -1999 ms gives -1; spans
        // beyond about 68 years overflow the int.
        return (int) (ms / 1000);
    }

    /**
     * 获取date之后seconds的日期
     *
     * @param date
     * @param seconds
     * @return
     */
    public static Date getFutureDate(Date date, int seconds) {
        // Returns a new Date and leaves the argument unchanged; a null date throws
        // IllegalArgumentException.
        return DateUtils.addSeconds(date, seconds);
    }

    /**
     * 获取现在日期后seconds的日期
     *
     * @param seconds
     * @return
     */
    public static Date getFutureDate(int seconds) {
        return getFutureDate(new Date(), seconds);
    }

    /**
     * @return 获取unix时间戳
     */
    @Deprecated
    public static String getTimestamp() {
        // Whole seconds, truncated; gives the same text as getTimestampString().
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    /**
     * 获取当前unix时间戳（秒）
     * @return
     */
    public static Long getTimestampLong(){
        return System.currentTimeMillis() / 1000;
    }

    public static Long getTimestampLong(Date date) {
        return date.getTime() / 1000;
    }

    /**
     * 获取当前unix时间戳（秒）的字符串
     * @return
     */
    public static String getTimestampString(){
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    public static String getTimestampString(Date date) {
        return Long.toString(date.getTime() / 1000);
    }
}
