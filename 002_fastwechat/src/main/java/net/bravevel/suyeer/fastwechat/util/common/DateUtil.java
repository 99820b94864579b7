/*
 * Static helpers that format and parse dates and compare them with the current time. Each
 * formatter is built fresh on every call from one of the pattern fields, because SimpleDateFormat
 * instances are not thread-safe. Formatters use the JVM default time zone and locale. Methods that
 * shift a time load it into a Calendar, add an offset and read the result back, so the Date passed
 * in is never changed.
 */
package net.bravevel.suyeer.fastwechat.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.time.DateUtils;

public class DateUtil {

    private static String dateFormatStr = "yyyy-MM-dd HH:mm:ss";

    private static String shortDateFormatStr = "yyyy-MM-dd";

    private static String monthDateFormatStr = "yyyy年MM月";

    private static String shortTimeFormatStr = "yyyyMMddHHmmss";

    private static String timeFormatStr = "HH:mm:ss";


    /**
     * 格式化DateFormat：yyyy-MM-dd HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String getDateStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormatStr);
        return df.format(date);
    }

    /**
     * 格式化TimeFormat：HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String getOnlyTimeStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(timeFormatStr);
        return df.format(date);
    }

    /**
     * 格式化ShortDateFormat：yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String getShortDateStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(shortDateFormatStr);
        return df.format(date);
    }

    /**
     * 格式化DayFormat：dd日
     *
     * @param date
     * @return
     */
    public static String getDayStr(Date date) {

        // The day of the month is zero-padded, so the fifth day gives "05日".
        return new SimpleDateFormat("dd日").format(date);
    }

    /**
     * 格式化MonthFormat：yyyy年MM月
     *
     * @param date
     * @return
     */
    public static String getMonthStr(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(monthDateFormatStr);
        return df.format(date);
    }

    /**
     * 返回距今index天的日期
     *
     * @param index
     * @return
     */
    public static Date getDateByIndex(int index) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        // A negative index moves backwards: -1 gives the same clock time yesterday.
        cal.add(Calendar.DATE, index);
        return cal.getTime();
    }

    // 当前日期加上指定的年、月、天数后 格式化为yyyy-MM-dd
    public static String getDateStr(int year, int month, int day) {

        Date dt = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        // The offsets are applied year first, then month, then day. A month step that lands past
        // the month's end is clamped: starting on 31 January with month=1 gives the last day of
        // February, and only then are the days added.
        rightNow.add(Calendar.YEAR, year);
        rightNow.add(Calendar.MONTH, month);
        rightNow.add(Calendar.DAY_OF_YEAR, day);

        Date newDate = rightNow.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(shortDateFormatStr);
        return sdf.format(newDate);
    }

    /**
     * 根据字符串转换成日期 格式yyyy-MM-dd HH:mm:ss
     *
     * @param dateStr
     * @return
     */
    public static Date getDateFromStr(String dateStr) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(dateFormatStr);
        // Throws ParseException when the text does not match the pattern from its start. Trailing
        // text after a match is ignored.
        return df.parse(dateStr);
    }

    /**
     * 返回短日期格式 例如"20040715132527"
     *
     * @param d
     * @return
     */
    public static String getShortTimeFormStr(Date d) {
        SimpleDateFormat df = new SimpleDateFormat(shortTimeFormatStr);
        return df.format(d);
    }

    /**
     * 判断传入的两个日期对比 是否是同一天
     *
     * @param d1 日期一
     * @param d2 日期二
     * @return boolean
     */
    public static Boolean isSameDay(Date d1, Date d2) {
        // Two times on the same calendar day in the default time zone give equal yyyy-MM-dd
        // strings, however many hours apart they are.
        SimpleDateFormat df = new SimpleDateFormat(shortDateFormatStr);
        String str1 = df.format(d1);
        String str2 = df.format(d2);
        return str1.equals(str2);
    }

    /**
     * 判断指定日期距离此刻是否已过期
     *
     * @param date          指定日期
     * @param expiredSecond 秒
     * @return boolean
     */
    public static Boolean checkExpired(Date date, int expiredSecond) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // 增加相应的秒数
        gc.add(Calendar.SECOND, expiredSecond);
        Date expiredDate = gc.getTime();

        // 对比当前时间是否超过过期时间
        return expiredDate.getTime() < new Date().getTime();
    }

    /**
     * 计算两个日期相差的秒数（d2 - d1）
     *
     * @param d1 日期一
     * @param d2 日期二
     * @return Integer
     */
    public static Integer getSecondResult4SubTime(Date d1, Date d2) {
        long ms = d2.getTime() - d1.getTime();

        // Integer division truncates toward zero: 1999 ms gives 1 and -1500 ms gives -1. The int
        // cast overflows once the difference passes 2^31 seconds.
        return (int) (ms / 1000);
    }


    /**
     * 向未来添加时间的便捷接口
     *
     * @param seconds 秒
     * @return 新的时间
     */
    public static Date getFutureDate(int seconds) {
        // A negative value gives a time in the past.
        return DateUtils.addSeconds(new Date(), seconds);
    }

    /**
     * 获取Unix时间戳（timestamp）
     *
     * @return timestamp字符串
     */
    public static String getTimestamp() {
        // Unix time in whole seconds, truncated, as a decimal string.
        return Long.toString(new Date().getTime() / 1000);
    }

}
