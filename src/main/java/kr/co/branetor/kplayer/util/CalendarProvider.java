package kr.co.branetor.kplayer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The old app's clock: calendars in the broadcaster's time zone (Asia/Seoul). */
public final class CalendarProvider {
	public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Seoul");

	private CalendarProvider() {
	}

	public static Calendar getCalendar() {
		return Calendar.getInstance(ZONE, Locale.KOREA);
	}

	public static Calendar now() {
		return getCalendar();
	}

	/** The time written in text with the given pattern, or null when it does not parse. */
	public static Calendar parse(String pattern, String text) {
		if (text == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.KOREA);
		format.setTimeZone(ZONE);
		try {
			Calendar calendar = getCalendar();
			calendar.setTime(format.parse(text));
			return calendar;
		} catch (ParseException e) {
			return null;
		}
	}
}
