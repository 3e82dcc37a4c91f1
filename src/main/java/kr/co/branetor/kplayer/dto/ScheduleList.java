/*
 * Declares read access to a schedule: all items, per-channel items and counts, a channel's current
 * item, and overall time bounds.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public interface ScheduleList extends Serializable, IBaseData {
	
	ScheduleItem getCurSchedule(String channelCode);
	
	int getChannelCount();
	
	List<? extends ScheduleItem> getList();
	
	String getMinStartTime();
	
	String getMaxEndTime();
	
	List<ScheduleItem> getScheduleListOfChannle(String channelCode);
	
	int getProgramCount(String channelCode);
	
}
