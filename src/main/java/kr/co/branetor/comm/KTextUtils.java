/*
 * Formats broadcast segment titles, calendar dates, clock times and durations into display
 * strings, and builds compact yyyyMMdd strings for today and yesterday. The methods are static and
 * mostly independent. dateFormat reads weekday labels through the app-wide MainApp.instance
 * context. reviewDateFormat reuses dateFormat's output by slicing around its parentheses. Parse
 * failures are caught and replaced with fallback text ("00:00", the raw input, or an error message
 * chosen by BaseLog.LOG_LEVEL).
 */
package kr.co.branetor.comm;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.util.CalendarProvider;
import kr.co.branetor.kplayer.dto.Segment;

public class KTextUtils {

    /**
     * Both fields must be non-null and non-empty to count. With subtitle "Ep 3" and title "News"
     * the result is "Ep 3 [News]". With neither present it falls back to a localized resource
     * string.
     */
    public static String makeSegmentTitle(Context context, Segment segment) {
        String title = "";

        if ((segment.getTitle() != null && segment.getTitle().length() > 0)) {
            if ((segment.getSubTitle() != null && segment.getSubTitle().length() > 0)) {
                title = segment.getSubTitle() + " [" + segment.getTitle() + "]";
            } else {
                title = segment.getTitle();
            }
        } else {
            if ((segment.getSubTitle() != null && segment.getSubTitle().length() > 0)) {
                title = segment.getSubTitle();
            } else {
                title = context.getString(R.string.no_program_info);
            }

        }

        return title;
    }

    public static String parseDate(String pattern, Calendar cal) {
        // A new formatter is built on every call, with the Korean locale applied to any month or
        // weekday names in the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.KOREA);
        return sdf.format(cal.getTime());
    }

    public static String onlyNum(String query) {
        if (query == null) return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < query.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, so those are kept too.
            if (Character.isDigit(query.charAt(i))) {
                sb.append(query.charAt(i));
            }
        }

        return sb.toString();
    }

    public static String dateFormat(String date, String time) {
        Context mContext = MainApp.instance;

        String dow = "";
        try {
            // date must start with eight digits in yyyyMMdd order; a shorter or non-numeric value
            // throws and lands in the catch.
            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(4, 6));
            int day = Integer.parseInt(date.substring(6, 8));
            int hour = 0;
            // The hour is only parsed, never used. A non-numeric time of length two or more still
            // throws and triggers the fallback.
            if (time != null && time.length() >= 2)
                hour = Integer.parseInt(time.substring(0, 2));

            // Only year, month and day are set, so other fields keep whatever the provider's
            // calendar already holds. month - 1 is needed because Calendar months are zero-based.
            Calendar cal = CalendarProvider.getCalendar();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.DATE, day);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    dow = mContext.getString(R.string.sun);
                    break;
                case Calendar.MONDAY:
                    dow = mContext.getString(R.string.mon);
                    break;
                case Calendar.TUESDAY:
                    dow = mContext.getString(R.string.tues);
                    break;
                case Calendar.WEDNESDAY:
                    dow = mContext.getString(R.string.wed);
                    break;
                case Calendar.THURSDAY:
                    dow = mContext.getString(R.string.thur);
                    break;
                case Calendar.FRIDAY:
                    dow = mContext.getString(R.string.fri);
                    break;
                case Calendar.SATURDAY:
                    dow = mContext.getString(R.string.sat);
                    break;
            }

            date = String.format("%04d.%02d.%02d (%s)", year, month, day, dow);

        } catch (Exception e) {
            // The message text is returned only at log levels up to 4; otherwise the caller gets
            // the unmodified input date.
            if(BaseLog.LOG_LEVEL <= 4) {
                return "date type parsing error : date = " + date + ", time = " + time;
            } else {
                return date;
            }
        }

        return date;
    }

    public static String reviewDateFormat(String date, String time) {
        try {
            String timeFormat = dateFormat(date, time);
            // The date part keeps the space before "(", so the result has two spaces before the
            // weekday label. If dateFormat returned fallback text without parentheses, lastIndexOf
            // gives -1 and substring throws into the catch below.
            String prgDate = timeFormat.substring(0, timeFormat.lastIndexOf("("));
            String dayOfWeek = timeFormat.substring(timeFormat.lastIndexOf("(")+1, timeFormat.lastIndexOf(")"));
            return prgDate + " " + dayOfWeek;
        } catch (Exception e) {
            if(BaseLog.LOG_LEVEL <= 4) {
                return "date type parsing error : date = " + date + ", time = " + time;
            }
        }

        return date;
    }

    /**
     * The first four characters are read as HHmm; minutes are copied as text without checking.
     * With isParse, "2530" becomes "01:30". Without it, the result stays "25:30". Input shorter
     * than four characters yields "00:00".
     */
    public static String timeFormat(String time, boolean isParse) {
        String toTime = "";
        try {
            int hour = Integer.parseInt(time.substring(0, 2));

            if (hour >= 24 && isParse) hour = hour % 24;

            toTime = String.format("%02d:%s", hour, time.substring(2, 4));
        } catch (Exception e) {
            toTime = "00:00";
        }

        return toTime;
    }

    public static String timeFormat(String time) {
        return timeFormat(time, true);
    }

    public static String timeFormatDuration(String duration) {
        int min = 0;
        int sec = 0;
        try {
            // whole hours are dropped; only minutes and seconds are shown
            int totalSec = (int) Float.parseFloat(duration) % 3600;
            min = totalSec / 60;
            sec =  totalSec % 60;

        } catch (NumberFormatException e) {
            BaseLog.e(e);
        }

        return String.format("%02d:%02d", min, sec);
    }

    public static String addTime(String time, String min) {
        int hour = 0;
        String toTime = "";
        try {
            hour = Integer.parseInt(time.substring(0, 2));
            int orgMin = Integer.parseInt(time.substring(2, 4));
            int addMin = Integer.parseInt(min);
            int toMin = orgMin + addMin;

            // Overflow minutes carry into the hour, which is not wrapped. "2350" plus "20" gives
            // 70 minutes, which becomes "24:10".
            if (toMin >= 60) {
                hour += toMin / 60;
                toMin = toMin % 60;
            }

            toTime = String.format("%02d:%02d", hour, toMin);
        } catch (Exception e) {
            toTime = "00:00";
        }

        return toTime;
    }

    /**
     * 현재 날짜
     */
    public static String getNowDate() {
        String result = "";

        // The locale does not choose the time zone, so "now" is taken in the device's default
        // zone. Month is zero-based, hence the +1. Month and day are zero-padded to keep yyyyMMdd
        // fixed-width.
        final GregorianCalendar c = new GregorianCalendar(Locale.KOREA);
        c.setTime(new Date());

        String year = String.valueOf(c.get(Calendar.YEAR));
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String day = String.valueOf(c.get(Calendar.DATE));
        String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));

        if (month.length() < 2)
            month = "0" + month;
        if (day.length() < 2)
            day = "0" + day;

        result = year + month + day;

        return result;
    }


    /**
     * 1일 전 날짜
     */
    public static String getYesterday() {
        String result = "";

        final GregorianCalendar c = new GregorianCalendar(Locale.KOREA);
        c.setTime(new Date());
        // Subtracting a day through Calendar rolls back across month and year boundaries, so the
        // first of a month yields the last day of the previous month.
        c.add(Calendar.DATE, -1);

        String year = String.valueOf(c.get(Calendar.YEAR));
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String day = String.valueOf(c.get(Calendar.DATE));
        String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));

        if (month.length() < 2)
            month = "0" + month;
        if (day.length() < 2)
            day = "0" + day;

        result = year + month + day;

        return result;
    }
}
