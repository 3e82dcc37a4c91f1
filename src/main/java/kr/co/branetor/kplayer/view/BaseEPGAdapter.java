/*
 * Base for an electronic program guide grid: it turns a schedule list and a channel list into
 * half-hour time slots and leaves the concrete views to subclasses. The constructor rounds the
 * schedule's earliest start and latest end down to the half hour, and getTimeCount derives the
 * number of slots from those bounds. The time methods map a slot position back to an HHMM label.
 * View requests go to the abstract methods with the matching ScheduleItem or schedule map cell.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.ScheduleItem;
import kr.co.branetor.kplayer.dto.ScheduleList;

abstract public class BaseEPGAdapter implements EPGAdapter {
	Context mContext;
	ScheduleList mList;
	Channels mChannels;
	String startTime;
	String endTime;

	/**
	 * Indexed as [channel position][time slot position]; single cells and whole rows are handed to
	 * the abstract view methods as they are.
	 */
	ArrayList<ScheduleItem>[][] mScheduleMap;

	/**
	 * Negative means not yet computed; getTimeCount caches its result here.
	 */
	int timeCount = -1;

	/**
	 * Times are HHMM strings, and minutes are rounded down to 00 or 30, e.g. a minimum start of
	 * "0745" becomes "0730" and a maximum end of "2210" becomes "2200". Strings shorter than four
	 * characters or not numeric make this constructor throw.
	 */
	public BaseEPGAdapter(Context c, ScheduleList list,
			ArrayList<ScheduleItem>[][] map, Channels channels) {
		mContext = c;
		mList = list;
		mChannels = channels;

		startTime = list.getMinStartTime();
		endTime = list.getMaxEndTime();

		int minBgHour = (Integer.parseInt(startTime.substring(0, 2)));
		int minBgMin = (Integer.parseInt(startTime.substring(2, 4)));

		int maxBgHour = (Integer.parseInt(endTime.substring(0, 2)));
		int maxBgMin = (Integer.parseInt(endTime.substring(2, 4)));

		if (minBgMin >= 30) {
			startTime = String.format("%02d%02d", minBgHour, 30);
		} else {
			startTime = String.format("%02d%02d", minBgHour, 0);
		}

		if (maxBgMin >= 30) {
			endTime = String.format("%02d%02d", maxBgHour, 30);
		} else {
			endTime = String.format("%02d%02d", maxBgHour, 0);
		}

		mScheduleMap = map;
	}

	public Context getContext() {
		return mContext;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	@Override
	public int getTimeCount() {
		// A parse failure returns 0 and leaves timeCount at -1, so the next call tries again.
		try {

			if (timeCount < 0) {
				int minBgHour = (Integer.parseInt(startTime.substring(0, 2)));
				int minBgMin = (Integer.parseInt(startTime.substring(2, 4)));

				int maxBgHour = (Integer.parseInt(endTime.substring(0, 2)));
				int maxBgMin = (Integer.parseInt(endTime.substring(2, 4)));

				int bgHourDiff = maxBgHour - minBgHour;

				// Two slots per hour plus one for the end slot, e.g. "0700" to "0900" gives 2*2+1
				// = 5 slots. Because of the constructor's rounding, minutes here are only 00 or
				// 30.
				int count = 2 * bgHourDiff + 1;

				// A half-past start drops the first slot and a half-past end adds one, e.g. "0730"
				// to "0900" gives 5-1 = 4 slots: 0730, 0800, 0830, 0900.
				if (minBgMin >= 30) {
					count--;
				}
				if (maxBgMin >= 30) {
					count++;
				}

				timeCount = count;
			}
			return timeCount;
		} catch (Exception e) {
		}

		return 0;
	}

	@Override
	public int getChannelCount() {
		return mChannels.getChannelItems().size();
	}

	@Override
	public int getProgramCount(int channel) {
		return mList.getProgramCount(mChannels.getChannelItems().get(channel)
				.getId());
	}

	@Override
	public View getTimeView(int position) {
		int minBgHour = (Integer.parseInt(startTime.substring(0, 2)));
		int minBgMin = (Integer.parseInt(startTime.substring(2, 4)));

		int timeMin;
		int timeHour;

		// From an :00 start, slot p is p/2 hours on at minute 30*(p%2). From a :30 start, even
		// slots are :30 at p/2 hours on and odd slots are :00 at p/2+1, e.g. start "2330" gives
		// 2330, 0000 (hour 24 wrapped), 0030.
		if (minBgMin == 0) {
			timeMin = (position % 2) * 30;
			timeHour = minBgHour + (position / 2);
		} else {
			timeMin = position % 2 == 0 ? 30 : 0;
			timeHour = minBgHour;
			timeHour += position % 2 == 0 ? position / 2 : position / 2 + 1;
		}

		timeHour = programmingHourToRealHour(timeHour);

		String time = String.format("%02d%02d", timeHour, timeMin);
		return getTimeView(position, time);
	}

	// Hours past midnight (24, 25, ...) are wrapped back into 0-23.
	private int programmingHourToRealHour(int hour) {
		while (hour >= 24)
			hour -= 24;

		return hour;
	}

	@Override
	public View getChannelView(int position) {
		ChannelItem item = mChannels.getChannelItems().get(position);
		return getChannelView(position, item);
	}

	/**
	 * Same slot mapping as getTime but without wrapping past midnight, so the slot after "2330"
	 * comes out as "2400" and labels keep increasing.
	 */
	public String getRawTime(int position) {
		int minBgHour = (Integer.parseInt(startTime.substring(0, 2)));
		int minBgMin = (Integer.parseInt(startTime.substring(2, 4)));

		int timeMin;
		int timeHour;

		if (minBgMin == 0) {
			timeMin = (position % 2) * 30;
			timeHour = minBgHour + (position / 2);
		} else {
			timeMin = position % 2 == 0 ? 30 : 0;
			timeHour = minBgHour;
			timeHour += position % 2 == 0 ? position / 2 : position / 2 + 1;
		}

		String time = String.format("%02d%02d", timeHour, timeMin);
		return time;
	}

	public String getTime(int position) {

		int minBgHour = (Integer.parseInt(startTime.substring(0, 2)));
		int minBgMin = (Integer.parseInt(startTime.substring(2, 4)));

		int timeMin;
		int timeHour;

		if (minBgMin == 0) {
			timeMin = (position % 2) * 30;
			timeHour = minBgHour + (position / 2);
		} else {
			timeMin = position % 2 == 0 ? 30 : 0;
			timeHour = minBgHour;
			timeHour += position % 2 == 0 ? position / 2 : position / 2 + 1;
		}

		timeHour = programmingHourToRealHour(timeHour);

		String time = String.format("%02d%02d", timeHour, timeMin);
		return time;
	}

	@Override
	public View getTimePositionProgramView(int chPos, int timePos) {
		return getTimePositionProgramView(chPos, timePos,
				mScheduleMap[chPos][timePos]);
	}

	/**
	 * True when a lies in [s, e): s is not after a and e is strictly after it, compared hour
	 * first, then minute. E.g. with s "0700" and e "0800", a "0700" gives true and a "0800" gives
	 * false. Any parse failure gives false.
	 */
	public boolean isIn(String s, String e, String a) {
		try {
			int bgHour = Integer.parseInt(a.substring(0, 2));
			int bgMin = Integer.parseInt(a.substring(2, 4));

			int sHour = Integer.parseInt(s.substring(0, 2));
			int sMin = Integer.parseInt(s.substring(2, 4));

			if (sHour > bgHour || (sHour == bgHour && sMin > bgMin))
				return false;

			int eHour = Integer.parseInt(e.substring(0, 2));
			int eMin = Integer.parseInt(e.substring(2, 4));

			if (eHour > bgHour || (eHour == bgHour && eMin > bgMin))
				return true;

			return false;
		} catch (Exception e1) {
		}

		return false;
	}

	@Override
	public RelativeLayout.LayoutParams getTimePositionProgramViewParams(
			int chPos, int timePos) {
		return getTimePositionProgramViewParams(chPos, timePos,
				mScheduleMap[chPos][timePos]);
	}

	@Override
	public View getProgramView(int chPos, int prgPos) {
		ScheduleItem item = mList.getScheduleListOfChannle(
				mChannels.getChannelItems().get(chPos).getId()).get(prgPos);

		// Programs ending after the rounded-down guide end get no view, e.g. with an end of "2330"
		// a program ending "2345" returns null. Both values are compared as HHMM integers.
		int et = Integer.parseInt(endTime);
		int iet = Integer.parseInt(item.getServiceEndTime());

		if (iet > et)
			return null;

		return getProgramView(chPos, prgPos, item);
	}

	@Override
	public RelativeLayout.LayoutParams getProgramViewParams(int chPos,
			int prgPos) {
		ScheduleItem item = mList.getScheduleListOfChannle(
				mChannels.getChannelItems().get(chPos).getId()).get(prgPos);

		return getProgramViewParams(chPos, prgPos, item);
	}

	@Override
	public RelativeLayout.LayoutParams getTimePositionChannelViewParams(
			int position) {
		return getTimePositionChannelViewParams(position, mScheduleMap[position]);
	}

	/**
	 * Subclasses build the actual views and layout parameters from the data the public methods
	 * above look up.
	 */
	abstract public View getChannelView(int position, ChannelItem channel);

	abstract public View getTimeView(int position, String timeText);

	abstract public View getTimePositionProgramView(int chPos, int timePos,
			List<ScheduleItem> rawData);

	abstract public View getProgramView(int chPos, int prgPos,
			ScheduleItem item);

	abstract public RelativeLayout.LayoutParams getTimePositionProgramViewParams(
			int chPos, int timePos, List<ScheduleItem> rawData);

	abstract public RelativeLayout.LayoutParams getProgramViewParams(int chPos,
			int prgPos, ScheduleItem item);

	abstract public RelativeLayout.LayoutParams getTimePositionChannelViewParams(
			int position, List<ScheduleItem>[] rawData);
}
