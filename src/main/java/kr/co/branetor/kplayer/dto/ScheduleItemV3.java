/*
 * Holds one schedule slot and exposes it through AbsScheduleItem's getters, with setters that let
 * other code fill an item by hand. Most getters return stored fields or fixed values, but a few
 * compute and cache. The service duration is worked out once from the raw service times. The
 * programming start and end times are normalized to four digits by formatTime on first read and
 * written back into their fields. The nested value and label classes and the image entries mirror
 * the response's nested objects.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.KTextUtils;

public class ScheduleItemV3 extends AbsScheduleItem implements Serializable{
	
	private static final long serialVersionUID = 5011838606418356494L;
	
	static class Channel_code implements Serializable{
		
		private static final long serialVersionUID = -6014181996829197089L;
		
		String value;
		String label;
	}
	
	static class Programming_local_station_code implements Serializable{
		
		private static final long serialVersionUID = 4712050818269321631L;
		
		String value;
		String label;
	}
	
	static class Rerun_code implements Serializable{
		
		private static final long serialVersionUID = 3439619987028470540L;
		
		String value;
		String label;
	}
	
	/**
	 * Only ktype "C" entries are read, by getImageUrl; setImageUrl builds one.
	 */
	static class Relation_imageItem implements Serializable{
		
		private static final long serialVersionUID = -5119542987347837293L;
		
		String ktype;
		String image_url;
		String created;
		String changed;
	}
	
	static class Media_code implements Serializable{
		
		private static final long serialVersionUID = 4040210239474318123L;
		
		String value;
		String label;
	}
	
	String program_sequence_number;
	String episode_id;
	String program_code;
	Channel_code channel_code;
	String service_date;
	String service_start_time;
	String service_end_time;
	//프로그램 시작시간
	String programming_start_time;
	//프로그램 종료시간
	String programming_end_time;
	String registration_date_time;
	String update_date_time;
	String onair_day_code;
	String programming_date;
	String onair_day;
	String schedule_key;
	String programming_table_title;
	String homepage_url;
	String exist_episode;
	
	String programming_duration_minute;
	String double_programming_code;
	String double_programming;
	String program_title;

	//계산된 프로그램 시간(분)
	String durationTime;
	
	/**
	 * Created empty on the first getImageUrls call; this class never adds to it.
	 */
	List<String> imageUrls = null;
	
	List<Relation_imageItem> relation_image;
	
	
	/**
	 * Returns null, unlike the favorite episode items, which fall back to program_code.
	 */
	@Override
	public String getGroupCode() {
		return null;
	}

	/**
	 * channel_code must be set, by the parsed data or by setChannelCode, before this or
	 * getChannelName is called.
	 */
	@Override
	public String getChannelCode() {
		return channel_code.value;
	}

	@Override
	public String getProgramTitle() {
		return program_title;
	}

	@Override
	public String getEpisodeTitle() {
		return "";
	}

	@Override
	public String getId() {
		return episode_id;
	}


	@Override
	public String getEpisodeSequenceNumber() {
		return null;
	}

	@Override
	public String getMediaCode() {
		return "";
	}

	@Override
	public String getProgramCode() {
		return program_code;
	}

	@Override
	public String getDurationMin() {
		return programming_duration_minute;
	}

	@Override
	public String getProgrammingDate() {
		return programming_date;
	}
	
	@Override
	public String getServiceDate() {
		return service_date;
	}

	@Override
	public String getServiceStartTime() {
		return service_start_time;
	}

	// 시간 문자열을 숫자 4자리(HHmm)로 맞춘다
	private String formatTime(String time){
    	int plusCount = 0;
    	// A null value becomes "0000" without further steps.
    	if(time == null){
    		time = "0000";
    	}else{
    		// Whenever "0-" occurs anywhere, the first three characters are dropped, whatever they
    		// are; e.g. "10-2030" becomes "2030".
    		if(time.contains("0-")){
				time = time.substring(3);
    		}
    		time = KTextUtils.onlyNum(time);
    		int len = time.length();
    		// Longer values keep their first four characters: "123045" becomes "1230".
    		if(len > 4){
    			time = time.substring(0, 4);
    		}else if(len < 4){
    			// Shorter values are padded with zeros on the right, not the left: "930" becomes
    			// "9300" and an empty string becomes "0000".
    			plusCount = 4 - len;
    			switch(plusCount){
    			case 1:
    				time += "0";
    				break;
    			case 2:
    				time += "00";
    				break;
    			case 3:
    				time += "000";
    				break;
    			case 4:
    				time += "0000";
    				break;
    			default:
    				break;
    			}
    		}
    	}
    	return time;
    }
	
	@Override
	public String getServiceEndTime() {
		return service_end_time;
	}

	@Override
	public String getOnAirDay() {
		return onair_day;
	}
	
	@Override
	public String getOnAirDayCode() {
		return onair_day_code;
	}

	@Override
	public String getResult() {
		return null;
	}

	@Override
	public String getResult_msg() {
		return null;
	}

	@Override
	public List<? extends Person> getBroadcastPeople() {
		return null;
	}

	@Override
	public String getChannelName() {
		return channel_code.label;
	}

	@Override
	public String getImageUrl() {
		if(relation_image != null){
			for(Relation_imageItem item : relation_image){
				if("C".equals(item.ktype))
					return item.image_url;
			}
			return null;
		}
		return null;
	}

	/**
	 * No episode object is attached; getCurrentEpisode, getTitle and getSubTitle all return null.
	 */
	@Override
	public Episode getCurrentEpisode() {
		return null;
	}

	@Override
	public boolean isVideo() {
		return false;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public String getSubTitle() {
		return null;
	}

	@Override
	public String getServiceDurationMins() {
		// Computed once from the raw service times, not the formatted ones, then cached. Later
		// start-time setters do not change it. Example: "0930" to "1045" gives 645 - 570 = "75".
		// "2330" to "0010" crosses midnight and gives "40". A null, short or non-numeric time gives "0".
		if(durationTime == null){
			try{
				String sTime = getServiceStartTime();
				String eTime = getServiceEndTime();
				int sHour = Integer.parseInt(sTime.substring(0, 2));
				int sMin = Integer.parseInt(sTime.substring(2, 4));
				int eHour = Integer.parseInt(eTime.substring(0, 2));
				int eMin = Integer.parseInt(eTime.substring(2, 4));

				int sTotal = (sHour * 60) + sMin;
				int eTotal = (eHour * 60) + eMin;
				int time = eTotal - sTotal;
				if(time < 0){
					time += 24 * 60;
				}

				durationTime = String.format("%d", time);
			}catch (Exception e) {
				durationTime = "0";
			}
		}

		return durationTime;
	}


	@Override
	public String getStory() {
		return "";
	}

	@Override
	public String getBoardCode() {
		return null;
	}

	@Override
	public boolean isFree() {
		return true;
	}

	@Override
	public boolean hasEssense() {
		// True only for the exact string "Y"; null or "y" gives false.
		return exist_episode != null && exist_episode.equals("Y");
	}

	@Override
	public List<EpisodeV3.EssenceItem> getEssense() {
		return null;
	}

	@Override
	public String getPlaylistId() {
		return null;
	}

	@Override
	public List<String> getImageUrls() {
		if(imageUrls == null){
			imageUrls = new ArrayList<String>();
		}
		return imageUrls;
	}

	/**
	 * 프로그램 시작 시간값을 확인한다.
	 */
	boolean startTimeChecked = false;
	@Override
	public String getProgrammingStartTime() {
		// The flag makes formatting happen once; after that the field itself holds the formatted
		// value, so direct reads of programming_start_time see it too.
		if(startTimeChecked){
			return programming_start_time;
		}

		programming_start_time = formatTime(programming_start_time);

		startTimeChecked = true;
		return programming_start_time;
	}


	/**
	 * 프로그램 종료 시간 확인
	 */
	boolean endTimeChecked = false;
	@Override
	public String getProgrammingEndTime() {
		// Same one-time normalization for the end time, tracked by its own flag.
		if(endTimeChecked){
			return programming_end_time;
		}

		programming_end_time = formatTime(programming_end_time);

		endTimeChecked = true;
		return programming_end_time;
	}

	@Override
	public String getHomePageUrl() {
		return homepage_url;
	}

	@Override
	public String getRecommand() {
		return null;
	}

	@Override
	public String getLikeCount() {
		return null;
	}

	@Override
	public void setCurrnetLikeCount(String count) {}

	@Override
	public String getPlayCount() {
		return null;
	}

	@Override
	public String getRecommendIcon() {
		return null;
	}

	@Override
	public String getProgrammingTableTitle() {
		return programming_table_title;
	}

	public void setProgramCode(String code){
		program_code = code;
	}
	
	/**
	 * Both this and setProgramTitle write programming_table_title, read by
	 * getProgrammingTableTitle; program_title and getProgramTitle are unchanged.
	 */
	public void setAlarmTitle(String title){
		programming_table_title = title;
	}

	/**
	 * Writes service_start_time, the same field as setProgramPlannedStartTime, returned by
	 * getServiceStartTime.
	 */
	public void setAlarmTime(String ptime){
		service_start_time = ptime;
	}

	public void setChannelCode(String code, String label){
		// A new Channel_code is built on each call, so the previous code and label are discarded
		// as a pair.
		channel_code = new Channel_code();
		channel_code.value = code;
		channel_code.label = label;
	}

	/**
	 * Writes service_date, read by getServiceDate; programming_date stays as it was.
	 */
	public void setProgramPlannedDate(String date){
		service_date = date;
	}

	public void setProgramPlannedStartTime(String stime){
		service_start_time = stime;
	}

	public void setProgramTitle(String title){
		programming_table_title = title;
	}

	/**
	 * Replaces any existing images with one "C" entry, so getImageUrl then returns this url.
	 */
	public void setImageUrl(String url){
		Relation_imageItem item = new Relation_imageItem();
		item.ktype = "C";
		item.image_url = url;
		relation_image = new ArrayList<Relation_imageItem>();
		relation_image.add(item);
	}

	@Override
	public String getcontentsIdx() {
		return null;
	}

	@Override
	public String getcontentsKorName() {
		return null;
	}

	@Override
	public String getserviceCode() {
		return null;
	}
}
