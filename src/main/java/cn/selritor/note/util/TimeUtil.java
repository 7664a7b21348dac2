package cn.selritor.note.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.time.LocalDate;

/**
 * Dates between their text forms and milliseconds, and the guards against repeated taps and
 * requests. Text that does not parse gives 0.
 */
public class TimeUtil {

    private static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    private static final String YEAR_MONTH = "yyyy-MM";
    private static final String YEAR_MONTH_CN = "yyyy年MM月";

    /**
     * Taps closer together than this count as one.
     */
    private static final long FAST_CLICK_TIME = 500;
    /**
     * A request is not repeated within this time unless resetFastRequestTime is called.
     */
    private static final long FAST_REQUEST_TIME = 3000;

    private static long lastClickTime;
    private static long lastRequestTime;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * "2024-03-05" to a date.
     */
    public static LocalDate parseLocalDate(String date) {
        return LocalDate.parse(date);
    }

    /**
     * "2024-03-05" to milliseconds.
     */
    public static long getLongTime1(String date) {
        return parse(YEAR_MONTH_DAY, date);
    }

    /**
     * "2024-03" to milliseconds.
     */
    public static long getLongTime2(String yearMonth) {
        return parse(YEAR_MONTH, yearMonth);
    }

    /**
     * "2024年03月" to milliseconds.
     */
    public static long getLongTime3(String yearMonth) {
        return parse(YEAR_MONTH_CN, yearMonth);
    }

    /**
     * A day as the server writes it, "2024-03-05", to milliseconds.
     */
    public static long getLongTime(String date) {
        return parse(YEAR_MONTH_DAY, date);
    }

    public static String getDateWithYearMonthDay(long time) {
        return format(YEAR_MONTH_DAY, time);
    }

    public static String getDateWithYearMonth(long time) {
        return format(YEAR_MONTH, time);
    }

    /**
     * A duration in milliseconds as "mm:ss".
     */
    public static String getDateWithMinuteSecond(long time) {
        long seconds = time / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True when this tap follows the last one too closely; a tap that passes is remembered.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True while an earlier request is within its window; otherwise starts a new window.
     */
    public static boolean isFastRequestTime() {
        long now = System.currentTimeMillis();
        if (now - lastRequestTime < FAST_REQUEST_TIME) {
            return true;
        }
        lastRequestTime = now;
        return false;
    }

    public static void resetFastRequestTime() {
        lastRequestTime = 0;
    }
}
