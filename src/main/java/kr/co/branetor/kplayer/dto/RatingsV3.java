/*
 * Real-time ratings response: a result code, a message, and an item holding per-minute rating
 * strings with broadcast details.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 실시간 시청률
 */
public class RatingsV3 implements Serializable, Ratings {

	private static final long serialVersionUID = 4846401956904065014L;

	private String result_code;
	private String result_message;
	private Item item;

	@Override
	public ArrayList<String> getRatingsValues() {
		// Returns the item's own list, not a copy. Gives null only when the item or its list is
		// missing.
		if(item != null && item.ratings_values_1min != null) return item.ratings_values_1min;
		else return null;
	}

    @Override
	public String getResult() {
		return result_code;
	}

	@Override
	public String getResult_msg() {
		return result_message;
	}

	static class Item implements Serializable{
		private static final long serialVersionUID = -6748717564010425823L;
		
		/**
		 * Starts as an empty list, so an item built without ratings yields an empty list rather
		 * than null.
		 */
		ArrayList<String> ratings_values_1min = new ArrayList<>();
		String channel_name, running_end_time, local_station_code, media_code, channel_code, program_title, episode_id, running_date, program_sequence_number, rerun_classification, local_station_name, program_code, media_name, program_subtitle, running_start_time, running_duration_time;
		

	}
}
