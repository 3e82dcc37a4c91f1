/*
 * Adapts one favorite-episodes response to the EpisodeList and Episode interfaces: the list object
 * holds the result fields and favorite_episode_items, and each item maps its raw fields onto
 * Episode getters. The list reports a single page, and both of its counts equal the item count.
 * Items answer many Episode queries with fixed values (result "200", not video, free, no essence,
 * null media and board codes). They derive a few others, such as end time, image URLs and group
 * code, from their own fields.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoriteEpisodeListV3 implements EpisodeList{

	private static final long serialVersionUID = 2648829204025270012L;
	
	String result;
	String result_msg;
	
	List<Favorite_episode_itemsItem> favorite_episode_items;
	
	
	
	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

	/**
	 * Total and result counts are the same list size, 0 when the list is absent.
	 */
	@Override
	public int getTotalCount() {
		return favorite_episode_items == null ? 0 : favorite_episode_items.size();
	}

	@Override
	public int getResultCount() {
		return favorite_episode_items == null ? 0 : favorite_episode_items.size();
	}

	/**
	 * Always one page: hasMore is false and setMore ignores its argument.
	 */
	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void setMore(boolean b) {
	}

	@Override
	public List<? extends Episode> getList() {
		return favorite_episode_items;
	}
	
	public static class Favorite_episode_itemsItem implements Episode{

		private static final long serialVersionUID = 4297646516520830365L;
		
		String episode_id;
		String episode_sequence_number;
		String program_code;
		String group_code;
		Channel_code channel_code;
		String program_title;
		String program_planned_date;
		String program_planned_start_time;
		String program_planned_duration_minute;
		String homepage_url;
		String share_yn;
		String created;
		String changed;
		
		List<String> imageUrls = null;
		
		List<Relation_imageItem> relation_image;

		/**
		 * Each item acts as its own single-item response, with a fixed success code and an empty
		 * message.
		 */
		@Override
		public String getResult() {
			return "200";
		}

		@Override
		public String getResult_msg() {
			return "";
		}

		@Override
		public Episode getCurrentEpisode() {
			return this;
		}

		@Override
		public boolean isVideo() {
			return false;
		}

		@Override
		public String getTitle() {
			return getProgramTitle();
		}

		@Override
		public String getSubTitle() {
			return program_planned_date;
		}

		/**
		 * channel_code must be present; both getChannelCode and getChannelName read from it
		 * without a check.
		 */
		@Override
		public String getChannelCode() {
			return channel_code.value;
		}

		@Override
		public String getProgramTitle() {
			return program_title;
		}

		/**
		 * Same value as getProgramTitle and getTitle; there is no separate episode title field.
		 */
		@Override
		public String getEpisodeTitle() {
			return program_title;
		}

		@Override
		public String getId() {
			return episode_id;
		}


		@Override
		public String getEpisodeSequenceNumber() {
			return episode_sequence_number;
		}

		@Override
		public String getMediaCode() {
			return null;
		}

		@Override
		public String getProgramCode() {
			return program_code;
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
				int mins = Integer.parseInt(program_planned_start_time.substring(0, 2)) * 60
						+ Integer.parseInt(program_planned_start_time.substring(2, 4)) + Integer.parseInt(program_planned_duration_minute);
				return String.format(Locale.US, "%02d%02d", mins / 60, mins % 60);
			} catch (Exception e) {
				return "0000";
			}
		}

		@Override
		public List<? extends Person> getBroadcastPeople() {
			return null;
		}

		@Override
		public String getChannelName() {
			return channel_code.label;
		}

		/**
		 * Returns the first image whose ktype is exactly "C" (case-sensitive), or null.
		 */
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
		 * Built once on the first call from images whose ktype is "B" in any case, then cached, so
		 * later changes to relation_image are not reflected. With no images the result is an empty
		 * list, never null.
		 */
		@Override
		public List<String> getImageUrls() {
			if(imageUrls == null){
				imageUrls = new ArrayList<String>();
				if(relation_image != null){
					for(Relation_imageItem img : relation_image){
						if(img.ktype != null){
							String k = img.ktype.toUpperCase();
							if(k.equals("B")){
								imageUrls.add(img.image_url);
							}
						}
					}
				}
			}
			return imageUrls;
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
			return false;
		}

		@Override
		public List<EpisodeV3.EssenceItem> getEssense() {
			return null;
		}

		@Override
		public String getPlaylistId() {
			return null;
		}

		/**
		 * Falls back to program_code when group_code is null or empty; e.g. group "" with program
		 * "P1" gives "P1".
		 */
		@Override
		public String getGroupCode() {
			return (group_code == null || group_code.length() == 0) ? program_code : group_code;
		}

		@Override
		public String getHomePageUrl() {
			return homepage_url;
		}

		@Override
		public String getRecommand() {
			return null;
		}
		
		/**
		 * Image entry whose ktype selects its use: "C" for getImageUrl and "B" for getImageUrls.
		 */
		static class Relation_imageItem implements Serializable{

			private static final long serialVersionUID = 6452880155903408281L;
			String ktype;
			String image_url;
			String created;
			String changed;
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
			return "";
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
		
		/**
		 * Code and label pair behind getChannelCode and getChannelName.
		 */
		static class Channel_code implements Serializable{

			private static final long serialVersionUID = -3997693261975553927L;
			String value;
			String label;
		}
	}
	
}
