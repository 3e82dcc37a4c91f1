/*
 * Formats the current time, names the weekday of a given date, and turns a time string into
 * "HH:MM" text. The methods use the default SimpleDateFormat and Calendar, so results follow the
 * device's locale and time zone. The single INSTANCE is built in the static block, and every
 * method is reached through it.
 */
package kr.co.branetor.utility;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public final class DatetimeUtils
{
   public static final DatetimeUtils INSTANCE;

   /*
    *  현재 날짜 및 시간 구하기 (다양한 format 적용 가능)
    */
   public final String getCurrentDate(String format) {
      Intrinsics.checkNotNullParameter(format, "format");
      // A new SimpleDateFormat is made on each call; an invalid pattern throws
      // IllegalArgumentException.
      String currentDate = (new SimpleDateFormat(format)).format(new Date(System.currentTimeMillis()));
      Intrinsics.checkNotNullExpressionValue(currentDate, "SimpleDateFormat(format)\u2026em.currentTimeMillis()) )");
      return currentDate;
   }

   /*
    *  요일 구하기
    */
   public final String getDayOfWeek(String year, String month, String day) {
      Intrinsics.checkNotNullParameter(year, "year");
      Intrinsics.checkNotNullParameter(month, "month");
      Intrinsics.checkNotNullParameter(day, "day");

      // Only year, month (zero-based, hence the -1) and date are set; out-of-range values roll
      // over leniently, so month "13" lands in January of the next year.
      Calendar calendar = Calendar.getInstance();;
      calendar.set(Calendar.YEAR, Integer.parseInt( year ) );
      calendar.set(Calendar.MONTH, Integer.parseInt( month ) - 1);
      calendar.set(Calendar.DATE, Integer.parseInt( day ) );

      String dayOfWeek = null;
      // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so every value gets a one-character
      // Korean name and the null check below never fails.
      switch( calendar.get(Calendar.DAY_OF_WEEK) ) {
         case 1:
            dayOfWeek = "일";
            break;
         case 2:
            dayOfWeek = "월";
            break;
         case 3:
            dayOfWeek = "화";
            break;
         case 4:
            dayOfWeek = "수";
            break;
         case 5:
            dayOfWeek = "목";
            break;
         case 6:
            dayOfWeek = "금";
            break;
         case 7:
            dayOfWeek = "토";
      }
      Intrinsics.checkNotNull(dayOfWeek);
      return dayOfWeek;
   }

   public final String getFormattedTime(String time) {
      Intrinsics.checkNotNullParameter(time, "time");

      String result;
      // Needs at least 4 chars and uses only the first four: "0930" gives "09:30", "093015" also
      // gives "09:30", and shorter input gives "00:00".
      if (time.length() > 3) {
         result = "%s:%s";
         Object[] args = new Object[]{time.substring(0, 2), time.substring(2, 4)};
         String formatted = String.format(result, Arrays.copyOf(args, args.length));
         Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
         result = formatted;
      } else {
         result = "00:00";
      }
      return result;
   }

   private DatetimeUtils() {
   }

   static {
      // The singleton is created eagerly when the class loads.
      DatetimeUtils instance = new DatetimeUtils();;

      INSTANCE = instance;
   }
}
