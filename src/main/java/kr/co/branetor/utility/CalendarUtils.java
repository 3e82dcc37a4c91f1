/*
 * Turns a yyyyMMddHHmm string into a Calendar or into epoch milliseconds in the default time zone,
 * with seconds and milliseconds zeroed. Both methods read the same fixed positions with
 * Integer.parseInt, so a non-digit character throws NumberFormatException.
 */
package kr.co.branetor.utility;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class CalendarUtils {
    public static final CalendarUtils INSTANCE = new CalendarUtils();

    private CalendarUtils() {
    }

    public static Calendar getCalendar(String yyyyMMddHHmm) {
        Intrinsics.checkNotNullParameter(yyyyMMddHHmm, "yyyyMMddHHmm");

        Calendar calendar = null;
        // Accepts 12 or more chars and ignores any beyond the twelfth; shorter input returns null.
        if( yyyyMMddHHmm.length() >= 12 ) {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt( yyyyMMddHHmm.substring(0, 4) ));
            // Calendar months are zero-based, so "01" becomes 0; the default lenient Calendar
            // rolls a month of 13 into the next year instead of failing.
            calendar.set(Calendar.MONTH, Integer.parseInt( yyyyMMddHHmm.substring(4, 6) ) - 1);
            calendar.set(Calendar.DATE, Integer.parseInt( yyyyMMddHHmm.substring(6, 8) ));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt( yyyyMMddHHmm.substring(8, 10) ));
            calendar.set(Calendar.MINUTE, Integer.parseInt( yyyyMMddHHmm.substring(10, 12) ));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    public static long getTimeInMillis(String yyyyMMddHHmm) {
        Intrinsics.checkNotNullParameter(yyyyMMddHHmm, "yyyyMMddHHmm");

        long timeInMillis = 0;
        // Unlike getCalendar, this requires exactly 12 chars; any other length returns 0.
        if( yyyyMMddHHmm.length() == 12 ) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt( yyyyMMddHHmm.substring(0, 4) ));
            calendar.set(Calendar.MONTH, Integer.parseInt( yyyyMMddHHmm.substring(4, 6) ) - 1);
            calendar.set(Calendar.DATE, Integer.parseInt( yyyyMMddHHmm.substring(6, 8) ));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt( yyyyMMddHHmm.substring(8, 10) ));
            calendar.set(Calendar.MINUTE, Integer.parseInt( yyyyMMddHHmm.substring(10, 12) ));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            timeInMillis = calendar.getTimeInMillis();
        }
        return timeInMillis;
    }
}
