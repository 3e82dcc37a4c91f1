/*
 * Holds a channel list response and answers channel lookups from it. On the first call to
 * getChannelItems or getChannelByCode, the live list is deduplicated by item id into an
 * insertion-ordered map, and later code lookups reuse that map. Station code and name lookups
 * instead scan the separate review list linearly. The object also acts as its own DefaultChannel
 * view, choosing between the power and default channel codes.
 */
package kr.co.branetor.kplayer.dto;

import java.util.LinkedHashMap;
import java.util.List;

public class ChannelsV3 implements Channels, Channels.DefaultChannel {

	private static final long serialVersionUID = -4720407610194651413L;
	List<ChannelItemV3> live_episode_items;
	List<ChannelItemV3> review_channel_items;
	List<ChannelItemV3> reviewChannels;
	
	String result;
	String result_msg;
	String total_count;
	String power_channel_code;      // 명품 채널
	String default_channel_code;     // 최종 선택 채널
	String country_default_channel_code;  // 본사 기본 채널
	String server_datetime;

	/**
	 * Null until the first lookup builds it from live_episode_items, keyed by item id; it is the
	 * shared index behind getChannelItems, getChannelByCode and getPowerChannel.
	 */
	LinkedHashMap<String, ChannelItemV3> channels;

	@Override
	public String getResult() {
		// A missing live list is reported as "400" even when result holds some other value.
		if(live_episode_items == null) return "400";
		return result;
	}
	
	@Override
	public String getResult_msg() {
		return result_msg;
	}

	@Override
	public List<? extends ChannelItem> getChannelItems() {
		if(live_episode_items == null) return null;
		if(channels == null) {
			// A duplicate id replaces the stored item but keeps its first position. For example,
			// items A(id 1), B(id 2), C(id 1) give the map {1: C, 2: B} and the list [C, B].
			channels = new LinkedHashMap<>();
			for(ChannelItemV3 item : live_episode_items) {
				channels.put(item.getId(), item);
			}
			// The list is refilled in place, so anyone already holding it sees the deduplicated
			// contents. Because channels is then non-null, this rebuild runs only once.
			live_episode_items.clear();
			live_episode_items.addAll(channels.values());
		}
		return live_episode_items;
	}
	
	@Override
	public List<? extends ChannelItem> getReviewChannelItems() {
		return review_channel_items;
	}

	@Override
	public int getResultCount() {
		return 0;
	}

	@Override
	public int getTotalCount() {
		return 0;
	}

	@Override
	public ChannelItem getChannelByCode(String channelCode) {
		// A null or empty code returns null before any map is built.
		if(channelCode == null || channelCode.length() == 0)
			return null;

		if(channels == null) {
			channels = new LinkedHashMap<>();
			// With no live list the map is left empty and the lookup returns null.
			if(live_episode_items == null) return null;
			for(ChannelItemV3 item : live_episode_items) {
				channels.put(item.getId(), item);
			}
			live_episode_items.clear();
			live_episode_items.addAll(channels.values());
		}
		return channels.get(channelCode);
	}

	@Override
	public String getDefaultChannel() {
		// A non-empty power code wins. For example, power "" with default "B" gives "B", and power
		// "A" with default "B" gives "A".
		if(power_channel_code == null || "".equals(power_channel_code))
			return default_channel_code;
		else
			return power_channel_code;
	}
	
	@Override
	public String getCountryDefaultChannel() {
		return country_default_channel_code;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void setMore(boolean hasMore) {
	}
	
	@Override
	public String getServerDateTime() {
		return server_datetime;
	}

	@Override
	public ChannelItem getPowerChannel() {
		// Goes through getChannelByCode, so a null or empty power code yields null and the map is
		// built on first use.
		return getChannelByCode(power_channel_code);
	}
	
	@Override
	public String getRadioDefaultChannel() {
		// Unlike getDefaultChannel, the radio and TV variants return the default code directly and
		// ignore the power code.
		return default_channel_code;
	}
	
	@Override
	public String getTVDefaultChannel() {
		return default_channel_code;
	}
	
	@Override
	public String getStationCode(String channelCode) {
		if(channelCode == null || channelCode.length() == 0)
			return null;
		
		// The result is null for a null or empty code. It is "" when the review list is absent or
		// has no item with this id, and otherwise the station code of the first matching item.
		String station_code = "";
		if(getReviewChannelItems() == null) return station_code;
		// The double cast through a raw List lets the wildcard list be iterated as ChannelItemV3.
		// Null items and items with null ids are skipped.
		for (ChannelItemV3 channelItem : (List<ChannelItemV3>) (List) getReviewChannelItems()) {
			if(channelItem != null && channelItem.getId() != null && channelItem.getId().equals(channelCode)) {
				station_code = channelItem.getStationCode();
				break;
			}
		}
		
		return station_code;
	}
	
	@Override
	public List<? extends ChannelItem> getList() {
		// Delegating means this call also triggers the one-time deduplication.
		return getChannelItems();
	}

	@Override
	public String getStationName(String channelCode) {
		if(channelCode == null || channelCode.length() == 0)
			return null;
		
		// Same scan and return rules as getStationCode, but the variable receives the channel name
		// of the first review item whose id matches.
		String station_code = "";
		if(getReviewChannelItems() == null) return station_code;
		for (ChannelItemV3 channelItem : (List<ChannelItemV3>) (List) getReviewChannelItems()) {
			if(channelItem != null && channelItem.getId() != null && channelItem.getId().equals(channelCode)) {
				station_code = channelItem.getChannelName();
				break;
			}
		}
		
		return station_code;
	}
	
	@Override
	public DefaultChannel getDefaultChannels() {
		// The default channel codes come from this same object's fields.
		return this;
	}
}
