/*
 * One playlist entry that acts as an Episode and as its own current episode. Its fields are raw
 * strings, plus nested image and channel records. The getters derive image links by image kind,
 * video or not from the program code, and the end time from start plus duration. The contents,
 * service and group getters return null.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaylistItemV3 implements Episode {

	private static final long serialVersionUID = 3099268089600702573L;

	String changed, order_no, category_id, episode_sequence_number, created, program_planned_week, episode_id, program_title, program_code, playlist_id, subtitle, program_planned_duration_minute, program_planned_date, share_yn, program_planned_start_time;
	List<Relation_imageItem> relation_image;
	Channel_code channel_code;

	/**
	 * Lazy cache of kind-S image links, filled on the first getImageUrls call; it is not rebuilt
	 * if relation_image changes later.
	 */
	List<String> imageUrls = null;

	static class Relation_imageItem implements Serializable {
		private static final long serialVersionUID = 347633906939084347L;
		String changed;
		String created;
		String ktype;
		String image_url;
	}

	public List<String> getImageUrls(){
		if(imageUrls == null) {
			imageUrls = new ArrayList<>();
			if (relation_image != null) {
				for (Relation_imageItem item :relation_image){
					// The kind is compared case-insensitively, so "s" and "S" both match;
					// getImageUrl below matches "C" exactly.
					if(item.ktype != null && item.ktype.toUpperCase().equals("S")) imageUrls.add(item.image_url);
				}
			}
		}
		return imageUrls;
	}

	static class Channel_code implements Serializable{
		private static final long serialVersionUID = -6932715832836782627L;

		String value;
		String label;
	}

	public String getServiceDurationMins(){
		return program_planned_duration_minute;
	}

	@Override
	public String getProgrammingDate() {
		return program_planned_date;
	}

	@Override
	public boolean isVideo() {
		// A program code containing an uppercase R gives false and any other code gives true; for
		// example, "R123" gives false. program_code must be set.
		return !program_code.contains("R");
	}

	@Override
	public String getTitle() { return program_title; }

	@Override
	public String getProgramTitle() { return program_title; }

	@Override
	public String getSubTitle() {
		return program_title;
	}

	@Override
	public String getEpisodeTitle() {
		return program_title;
	}

	@Override
	public String getId() {
		return episode_id;
	}

	@Override
	public String getServiceStartTime() {
		return program_planned_start_time;
	}

	@Override
	public String getServiceEndTime() {
		// The start time ("HHmm") plus the planned minutes, as EpisodeV3 gives it: "2130" with
		// "45" gives "2215"; a missing or unreadable value gives "0000".
		try {
			// The total is not wrapped at midnight, so "2330" with "60" gives 1410 + 60 = 1470
			// minutes, which prints as "2430".
			int mins = Integer.parseInt(program_planned_start_time.substring(0, 2)) * 60
					+ Integer.parseInt(program_planned_start_time.substring(2, 4)) + Integer.parseInt(program_planned_duration_minute);
			// Locale.US keeps the digits ASCII whatever the device locale.
			return String.format(Locale.US, "%02d%02d", mins / 60, mins % 60);
		} catch (Exception e) {
			return "0000";
		}
	}

	@Override
	public String getProgramCode() {
		return program_code;
	}

	@Override
	public String getcontentsIdx() {
		return null;
	}

	@Override
	public String getChannelName() {
		// Needs channel_code set.
		return channel_code.label;
	}

	@Override
	public String getserviceCode() {
		return null;
	}

	@Override
	public String getGroupCode() {
		return null;
	}

	@Override
	public String getImageUrl() {
		if(relation_image != null) {
			for(Relation_imageItem item : relation_image) {
				// Returns the first image whose kind is exactly "C"; null if there is none.
				if("C".equals(item.ktype)) {
					return item.image_url;
				}
			}
		}
		return null;
	}

	@Override
	public String getcontentsKorName() {
		return null;
	}

	@Override
	public boolean hasEssense() {
		return true;
	}

	@Override
	public Episode getCurrentEpisode() {
		return this;
	}

	@Override
	public List<EpisodeV3.EssenceItem> getEssense() {
		return null;
	}

	@Override
	public String getResult() {
		// A fixed result of "200" and an empty message, whatever the fields hold.
		return "200";
	}

	@Override
	public String getResult_msg() {
		return "";
	}
}
