/*
 * Maps the settings response: a result code and message plus a nested item carrying counts, latest
 * dates and the search hint. Each SettingData getter reads from item and returns "0" when item is
 * absent.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 설정 데이터.
 * 
 */
public class SettingDataV3 implements Serializable, SettingData {

	// {
	// "result_code": "200",
	// "result_message": "",
	// "item": {
	// "channel_cnt": "33",
	// "lnb_search_title": "재미교포",
	// "event_latest_date": "20140715",
	// "event_cnt": "11",
	// "notice_latest_date": "20140715"
	// }
	// }

	String result_code;
	String result_message;
	Item item;

	@Override
	public String getChannelCnt() {
		// The "0" fallback covers only a missing item. If item is present but a key such as
		// channel_cnt is missing, the getter returns null.
		if (item != null) {
			return item.channel_cnt;
		}
		return "0";
	}

	@Override
	public String getSearchHint() {
		if (item != null) {
			return item.lnb_search_title;
		}
		return "0";
	}

	@Override
	public String getEventLatestDate() {
		if (item != null) {
			return item.event_latest_date;
		}
		return "0";
	}

	@Override
	public String getEventCnt() {
		if (item != null) {
			return item.event_cnt;
		}
		return "0";
	}

	@Override
	public String getNoticeLatestDate() {
		if (item != null) {
			return item.notice_latest_date;
		}
		return "0";
	}
	
    /**
     * Reads result_code, not a field named result. IBaseData callers therefore see the settings
     * response's own key.
     */
    @Override
    public String getResult() {
        return result_code;
    }

    @Override
    public String getResult_msg() {
        return result_message;
    }

	
	/**
	 * This is a non-static inner class, so each Item keeps a reference to its enclosing
	 * SettingDataV3.
	 */
	private class Item implements Serializable {
		
		String channel_cnt;
		String lnb_search_title;
		String event_latest_date;
		String event_cnt;
		String notice_latest_date;

	}

}
