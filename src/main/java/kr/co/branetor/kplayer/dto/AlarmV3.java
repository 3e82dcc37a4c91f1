/*
 * Alarm values sit in package-private snake_case fields with no setters and are read only through
 * the Alarm getters. Every getter returns its field unchanged except getAlarmDate, which falls
 * back from one field to another.
 */
package kr.co.branetor.kplayer.dto;

/** One broadcast alarm (reservation) of the personal API, with the fields the create call sends. */
public class AlarmV3 implements Alarm {
	private static final long serialVersionUID = 1L;
	String alarm_id;
	String alarm_title;
	String alarm_time;
	String alarm_date;
	String channel_code;
	String channel_name;
	String episode_id;
	String image_url;
	String program_code;
	String program_title;
	String program_subtitle;
	String program_planned_date;
	String program_planned_start_time;
	/**
	 * result and result_msg are returned as they stand by getResult and getResult_msg; nothing
	 * here checks them.
	 */
	String result;
	String result_msg;

	@Override public String getId() { return alarm_id; }
	@Override public String getAlarmTitle() { return alarm_title; }
	@Override public String getAlarmTime() { return alarm_time; }
	/** The alarm's date: its own, else the programme's planned date. */
	@Override public String getAlarmDate() { return alarm_date != null ? alarm_date : program_planned_date; }
	@Override public String getChannelCode() { return channel_code; }
	@Override public String getChannelName() { return channel_name; }
	@Override public String getEpisodeID() { return episode_id; }
	@Override public String getImageUrl() { return image_url; }
	@Override public String getProgramCode() { return program_code; }
	@Override public String getProgramTitle() { return program_title; }
	@Override public String getSubtitle() { return program_subtitle; }
	/**
	 * Unlike getAlarmDate, this has no fallback. With alarm_date "A" and program_planned_date "P",
	 * getAlarmDate gives "A" and this gives "P"; with alarm_date null, both give "P".
	 */
	@Override public String getProgrammingDate() { return program_planned_date; }
	@Override public String getProgrammingStartTime() { return program_planned_start_time; }
	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
