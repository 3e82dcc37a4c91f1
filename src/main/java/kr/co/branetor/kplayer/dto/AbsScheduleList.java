/*
 * Each answer is worked out again on every call by scanning getList(), with nothing cached. A null
 * list counts as empty. getCurSchedule and getProgramCount both build on getScheduleListOfChannle,
 * so any change to its channel matching changes them too.
 */
package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.util.CalendarProvider;

/**
 * The schedule questions answered from the item list alone: per channel, the item on air now,
 * the counts and the earliest start / latest end.
 */
public abstract class AbsScheduleList implements ScheduleList {
	private static final long serialVersionUID = 1L;

	@Override
	public abstract List<ScheduleItemV3> getList();

	/**
	 * A null list becomes a new empty list, so the scans below return 0 or null instead of
	 * failing.
	 */
	private List<ScheduleItemV3> items() {
		List<ScheduleItemV3> list = getList();
		return list != null ? list : new ArrayList<ScheduleItemV3>();
	}

	@Override
	public List<ScheduleItem> getScheduleListOfChannle(String channelCode) {
		List<ScheduleItem> result = new ArrayList<>();
		for (ScheduleItemV3 item : items()) {
			// A null channel code matches every item, so getProgramCount(null) counts the whole
			// list.
			if (channelCode == null || channelCode.equals(item.getChannelCode())) {
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public ScheduleItem getCurSchedule(String channelCode) {
		String now = KTextUtils.parseDate("HHmm", CalendarProvider.now());
		for (ScheduleItem item : getScheduleListOfChannle(channelCode)) {
			// The first item in list order whose isIn accepts the current "HHmm" value wins, and
			// null comes back when none does.
			if (item.isIn(now)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public int getChannelCount() {
		// A set counts a repeated channel code once; items with a null code together count as one
		// more channel.
		Set<String> channels = new LinkedHashSet<>();
		for (ScheduleItemV3 item : items()) {
			channels.add(item.getChannelCode());
		}
		return channels.size();
	}

	@Override
	public int getProgramCount(String channelCode) {
		return getScheduleListOfChannle(channelCode).size();
	}

	@Override
	public String getMinStartTime() {
		String min = null;
		for (ScheduleItemV3 item : items()) {
			String start = item.getServiceStartTime();
			// Times are compared as strings, so equal-width values such as "0930" and "1000" sort
			// in time order; null starts are skipped, and if every start is null the result is
			// null.
			if (start != null && (min == null || start.compareTo(min) < 0)) {
				min = start;
			}
		}
		return min;
	}

	@Override
	public String getMaxEndTime() {
		String max = null;
		for (ScheduleItemV3 item : items()) {
			String end = item.getServiceEndTime();
			// This mirrors getMinStartTime: the largest non-null end string wins, else null.
			if (end != null && (max == null || end.compareTo(max) > 0)) {
				max = end;
			}
		}
		return max;
	}
}
