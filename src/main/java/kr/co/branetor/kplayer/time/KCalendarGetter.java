package kr.co.branetor.kplayer.time;

import java.util.Calendar;

import kr.co.branetor.kplayer.util.CalendarProvider;

/** Calendars for the schedule and alarm screens, in the broadcaster's time zone. */
public final class KCalendarGetter {
	private KCalendarGetter() {
	}

	public static Calendar getInstance() {
		return CalendarProvider.getCalendar();
	}

	public static Calendar parseText(String pattern, String text) {
		return CalendarProvider.parse(pattern, text);
	}
}
