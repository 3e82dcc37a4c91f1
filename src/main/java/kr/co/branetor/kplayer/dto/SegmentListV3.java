/*
 * Maps a topic-episode (segment) list response onto EpisodeList. Paging state comes from
 * total_count, result_count and mores, and each entry is a Segment_episode_itemsItem that adapts
 * its raw fields to the Episode and Segment getters. Inside an item, two values are computed on
 * first request and then cached in fields: the end time, derived from the start time plus the
 * duration, and the list of "S" image URLs. Later changes to the source fields do not refresh
 * those cached values.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 주제 에피소드 목록.
 * 
 */
public class SegmentListV3 implements EpisodeList {

	// {
	// "result": "200",
	// "result_msg": "",
	// "total_count": "1",
	// "result_count": "1",
	// "mores": true,
	// "segment_episode_items": [
	// {
	// "program_code": "4591940200",
	// "program_title": "KBS 스페셜",
	// "group_code": "2017039011553820040",
	// "segment_id": "KBS_BGD2018022844R _S",
	// "segment_title": "[특집] 컴백 홈",
	// "episode_id": "KBS_BGD2018022844R",
	// "program_planned_date": "20180228",
	// "program_planned_start_time": "2315",
	// "program_planned_duration_minute": "65",
	// "channel_code": {
	// "value": "01",
	// "label": "KBS1"
	// },
	// "relation_image": [
	// {
	// "ktype": "S",
	// "image_url": "..."
	// },
	// {
	// "ktype": "C",
	// "image_url": ""
	// },
	// {
	// "ktype": "A",
	// "image_url": ""
	// },
	// {
	// "ktype": "U",
	// "image_url": ""
	// }
	// ],
	// "essence": [],
	private static final long serialVersionUID = -3227649614656356705L;
	/**
	 * Stays 0 when the response omits the key.
	 */
	int total_count;
	/**
	 * "result_count": "21",
	 */
	int result_count;
	/**
	 * "mores": false,
	 */
	boolean mores;
	/**
	 * "segment_episode_items": [],
	 */
	List<Segment_episode_itemsItem> segment_episode_items;
	/**
	 * "result": "200",
	 */
	String result;
	/**
	 * "result_msg": ""
	 */
	String result_msg;

	@Override
	public int getTotalCount() {
		return total_count;
	}

	@Override
	public int getResultCount() {
		return result_count;
	}

	@Override
	public boolean hasMore() {
		return mores;
	}

	@Override
	public void setMore(boolean more) {
		this.mores = more;
	}

	/**
	 * Returns the deserialized list itself, or null when the response had no segment_episode_items
	 * key.
	 */
	@Override
	public List<? extends Segment> getList() {
		return segment_episode_items;
	}

	public String getResult() {
		return result;
	}

	public String getResult_msg() {
		return result_msg;
	}

	/**
	 * One segment entry. getId returns the episode id and getSegmentId returns the segment's own
	 * id, so both identifiers are kept.
	 */
	public static class Segment_episode_itemsItem implements Segment {

		static class Channel_code implements Serializable {

			private static final long serialVersionUID = -6225904752629447658L;
			/**
			 * "value": "01",
			 */
			String value;
			/**
			 * "label": "channel1"
			 */
			String label;
		}

		/**
		 * "contentsIdx": "2",
		 */
		String contentsIdx;
		/**
		 * 방송시간(분).
		 */
		String program_planned_duration_minute;
		/**
		 * 방송 시작시간(ex:0731).
		 */
		String program_planned_start_time;
		/**
		 * "program_planned_date": "방송일자",
		 */
		String program_planned_date;
		/**
		 * "channel_code": ["label":"channel1", "value":"01"]
		 */
		Channel_code channel_code;
		/**
		 * "segment_title": "애니메이션 특집! 비록",
		 */
		String segment_title;
		/**
		 * "program_title": "뽀롱뽀롱 뽀로로",
		 */
		String program_title;
		/**
		 * "episode_id": "KBS_SWE2012A04F ",
		 */
		String episode_id;

		/**
		 * Image entries tagged by ktype. getImageUrl picks the first entry tagged "C", and
		 * getImageUrls collects every entry tagged "S".
		 */
		List<Relation_imageItem> relation_image;
		static class Relation_imageItem implements Serializable {
			private static final long serialVersionUID = 1L;
			/**
			 * "ktype": "C",
			 */
			String ktype;
			/**
			 * 이미지 주소.
			 */
			String image_url;

		}

		/**
		 * Lazily built cache for getImageUrls; it stays null until the first call.
		 */
		private List<String> imageUrls;

		String group_code;
		/**
		 * 주제에피소드 아이디.
		 */
		String segment_id;
		/**
		 * 서브제목.
		 */
		String subtitle;
		/**
		 * "result": "200",
		 */
		String result;
		/**
		 * "result_msg": ""
		 */
		String result_msg;
		/**
		 * "serviceCode": "0010",
		 */
		String serviceCode;
		/**
		 * "contentsKorName": "보여주고 싶은 것들 대구",
		 */
		String contentsKorName;
		/**
		 * Cache for the computed end time in HHmm form. It stays null until getServiceEndTime
		 * runs, and the value computed then, including the fallback "0000", is kept for all later
		 * calls.
		 */
		String serviceEndTime;

		@Override
		public String getId() {
			return episode_id;
		}

		@Override
		public String getSegmentId() {
			return segment_id;
		}

		@Override
		public String getResult() {
			return result;
		}

		@Override
		public String getResult_msg() {
			return result_msg;
		}

		@Override
		public String getTitle() {
			return segment_title;
		}

		@Override
		public String getSubTitle() {
			// Returns program_title, not the subtitle field.
			return program_title;
		}

		@Override
		public String getImageUrl() {
			// The match is case-sensitive, so an entry tagged "c" is skipped. The method returns
			// null when the list is absent or has no "C" entry.
			if (relation_image != null) {
				for (Relation_imageItem image : relation_image) {
					if ("C".equals(image.ktype))
						return image.image_url;
				}
			}
			return null;
		}

		@Override
		public String getProgramTitle() {
			return program_title;
		}

		@Override
		public String getEpisodeTitle() {
			return segment_title;
		}

		@Override
		public String getServiceStartTime() {
			return program_planned_start_time;
		}

		@Override
		public String getServiceEndTime() {
			// Computes the end time only once. For example, a start of "2315" with a duration of
			// "65" gives hour 23 and minute 15+65=80. That carries to hour 24 and minute 20, so
			// the result is "2420". The hour is not wrapped past 23.
			if (serviceEndTime == null) {
				try {
					// 시작시간이 없거나 형식이 짧으면 기본값을 사용한다.
					String stime = getServiceStartTime();
					if (stime == null || stime.length() < 4) {
						serviceEndTime = "0000";
						return serviceEndTime;
					}
					int hour = 0;
					int min = 0;
					// A non-numeric start, or a null or non-numeric duration, makes parseInt throw
					// NumberFormatException, which falls through to the "0000" fallback.
					hour = Integer.parseInt(stime.substring(0, 2));
					min = Integer.parseInt(stime.substring(2, 4))
							+ Integer.parseInt(getServiceDurationMins());
					if (min >= 60) {
						hour = hour + (min / 60);
						min = min % 60;
					}
					// Locale.US keeps the zero-padded digits ASCII whatever the device locale is.
					serviceEndTime = String.format(Locale.US, "%02d%02d", hour,
							min);
				} catch (Exception e) {
					// 계산할 수 없으면 기본값을 사용한다.
					serviceEndTime = "0000";
				}
			}
			return serviceEndTime;
		}

		@Override
		public String getProgramCode() {
			// Returns group_code, the same value as getGroupCode. This class declares no
			// program_code field.
			return group_code;
		}

		@Override
		public String getChannelName() {
			// Requires channel_code to be present; there is no null check here.
			return channel_code.label;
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
		public List<String> getImageUrls() {
			// Matches "S" case-insensitively. Unlike getImageUrl, it never returns null; when no
			// image matches, the result is an empty list.
			if (imageUrls == null) {
				imageUrls = new ArrayList<String>();
				if (relation_image != null) {
					for (Relation_imageItem image : relation_image) {
						if (image.ktype != null
								&& image.ktype.toUpperCase().equals("S"))
							imageUrls.add(image.image_url);
					}
				}
			}
			return imageUrls;
		}

		@Override
		public boolean hasEssense() {
			return essence != null && essence.size() > 0;
		}

		@Override
		public List<EpisodeV3.EssenceItem> getEssense() {
			// Keeps one essence per video bitrate, and the first one seen wins. For example,
			// bitrates 2116, 784 and 2116 give two items. The order of the returned items follows
			// HashMap iteration, not the input. The essence list must be non-null, so check
			// hasEssense first.
			HashMap<String, EpisodeV3.EssenceItem> essenceItemMap = new HashMap<String, EpisodeV3.EssenceItem>();
			for (EpisodeV3.EssenceItem item : essence) {
				if (item == null)
					continue;
				EpisodeV3.EssenceItem enItem = essenceItemMap.get(item.getVideoBitrate());
				if (enItem == null)
					essenceItemMap.put(item.getVideoBitrate(), item);
			}
			return new ArrayList<EpisodeV3.EssenceItem>(essenceItemMap.values());
		}

		List<EpisodeV3.EssenceItem> essence;

		@Override
		public String getGroupCode() {
			return group_code;
		}

		@Override
		public String getcontentsIdx() {
			return this.contentsIdx;
		}

		@Override
		public String getcontentsKorName() {
			return this.contentsKorName;
		}

		@Override
		public String getserviceCode() {
			return this.serviceCode;
		}

		/**
		 * The item is its own current episode.
		 */
		@Override
		public Episode getCurrentEpisode() {
			return this;
		}

		@Override
		public boolean isVideo() {
			return true;
		}
	}
}
