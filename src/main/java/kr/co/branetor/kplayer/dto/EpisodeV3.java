/*
 * Wraps one broadcast episode record as an Episode and maps its snake_case fields onto the
 * interface's getters. Most getters return a field as it is. A few derive their value: the end
 * time is computed once from the start time and duration and then cached, image URLs are picked
 * from relation_image by ktype, and essence items are reduced to one per video bitrate.
 * getCurrentEpisode returns the object itself, so the record is both the data holder and its own
 * current episode.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class EpisodeV3 implements Episode {
	private static final long serialVersionUID = -2928379022302243048L;

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

	private String serviceCode;
	private String contentsIdx;
	private String contentsKorName;
	private String serviceEndTime;
	
	@Override
	public String getProgramTitle() {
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
		// Computed on the first call and cached in serviceEndTime: the HHmm start's minutes plus
		// the duration, with full hours carried. Example: start "0930" and duration "45" give
		// minute 75, so hour 10, minute 15, "1015". A start shorter than four characters, a
		// non-numeric part or a null duration (parseInt throws) gives "0000".
		if (serviceEndTime == null) {
			try {
				String startTime = getServiceStartTime();
				if (startTime != null && startTime.length() >= 4) {
					int hour = Integer.parseInt(startTime.substring(0, 2));
					int minute = Integer.parseInt(startTime.substring(2, 4)) + Integer.parseInt(getServiceDurationMins());
					if(minute >= 60) {
						hour += (minute / 60);
						minute = minute % 60;
					}
					
					serviceEndTime = String.format(Locale.US, "%02d%02d", hour, minute);
				} else {
					serviceEndTime = "0000";
				}
			} catch (Exception e) {
				serviceEndTime = "0000";
			}
		}
		return serviceEndTime;
	}

	@Override
	public String getProgramCode() {
		return program_code;
	}

	@Override
	public String getChannelName() {
		// Requires channel_code to be set, and returns its label, not its value.
		return channel_code.label;
	}

	@Override
	public String getImageUrl() {
		if (relation_image != null) {
			for (EpisodeV3.Relation_imageItem item : relation_image) {
				// Returns the first item whose ktype is exactly "C" (case-sensitive), or null if
				// there is none.
				if ("C".equals(item.ktype)) {
					return item.image_url;
				}
			}
		}
		return null;
	}

	@Override
	public boolean isVideo() {
		// True when program_code is null or contains no "R" anywhere, so "PR01" counts as not
		// video.
		return program_code == null || !program_code.contains("R");
	}

	@Override
	public String getTitle() {
		return program_title;
	}

	@Override
	public String getSubTitle() {
		return subtitle;
	}

	@Override
	public String getServiceDurationMins() {
		return program_planned_duration_minute;
	}

	@Override
	public String getProgrammingDate() {
		return program_planned_date;
	}

	@Override
	public boolean hasEssense() {
		return essence != null && essence.size() > 0;
	}

	@Override
	public List<EssenceItem> getEssense() {
		HashMap<String, EssenceItem> essenceMap = new HashMap<>();

		// Keeps the first item for each video bitrate and skips null items. A null bitrate is a
		// valid HashMap key, so all such items collapse to one. The result follows map order, not
		// input order. Requires essence to be non-null, which hasEssense reports.
		for (EssenceItem m: essence) {
			if(m != null) {
				EssenceItem it = essenceMap.get(m.getVideoBitrate());
				if(it == null) {
					essenceMap.put(m.getVideoBitrate(), m);
				}
			}
		}
		return new ArrayList<>(essenceMap.values());
	}

	@Override
	public String getGroupCode() {
		// A null or empty group_code falls back to program_code.
		if (group_code == null || group_code.length() == 0) {
			return program_code;
		}
		return group_code;
	}

	@Override
	public List<String> getImageUrls() {
		// Built once from items whose ktype is "S" in any case, then cached, so later calls return
		// the same list.
		if (imageUrls == null) {
			imageUrls = new ArrayList<>();
			if (relation_image != null) {
				for (EpisodeV3.Relation_imageItem item : relation_image) {
					if (item.ktype != null && item.ktype.toUpperCase().equals("S")){
						imageUrls.add(item.image_url);
					}
				}
			}
		}
		return imageUrls;
	}

	@Override
	public String getcontentsIdx() {
		return contentsIdx;
	}

	@Override
	public String getcontentsKorName() {
		return contentsKorName;
	}

	@Override
	public String getserviceCode() {
		return serviceCode;
	}

	@Override
	public Episode getCurrentEpisode() {
		return this;
	}

	String result;
	String result_msg;
	String episode_id;
	String program_code;
	String program_title;
	private String program_planned_date;
	private String program_planned_start_time;
	private String program_planned_duration_minute;
	String group_code;
	String subtitle;

	List<EssenceItem> essence;
	List<Relation_imageItem> relation_image;
	Channel_code channel_code;

	private List<String> imageUrls = null;

	static class Relation_imageItem implements Serializable {
		private static final long serialVersionUID = -5119542987347837293L;
		String ktype;
		String image_url;
		String changed;
		String created;
	}

	static class Channel_code implements Serializable {
		private static final long serialVersionUID = 8823105121195710268L;
		String label;
		String value;
	}

	public static class EssenceItem implements Serializable {
		private static final long serialVersionUID = 8781975354996382329L;

		public String getVideoBitrate() {
			return video_bitrate;
		}

		String video_bitrate;
	}
}
