package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Theme episode page whose items are EpisodeV3. getList returns the stored list itself, so changes
 * made by a caller are shared.
 */
public class ThemeEpListV3 implements Serializable, EpisodeList {

	// {
	// "result": "200",
	// "result_msg": "",
	// "total_count": "1",
	// "result_count": "1",
	// "mores": false,
	// "theme_ep_items": [
	// {
	// "program_code": "4591939700",
	// "program_title": "SBS 8뉴스",
	// "group_code": "2017039429072820033",
	// "episode_id": "KBS_DBX2008C08F",
	// "program_planned_date": "20180219",
	// "program_planned_start_time": "2105",
	// "program_planned_duration_minute": "50",
	// "channel_code": {
	// "value": "01",
	// "label": "KBS1"
	// },
	// "relation_image": [
	// {
	// "ktype": "C",
	// "image_url": "..."
	// },
	// {
	// "ktype": "A",
	// "image_url": ""
	// },
	// {
	// "ktype": "S",
	// "image_url": ""
	// }
	// ],
	// "essence": [],
	// "segment_id": "",
	// "segment_title": "",
	// "subtitle": "",
	// "result": "200",
	// "result_msg": "",
	// "serviceCode": "0010",
	// "contentsKorName": "4K",
	// "contentsIdx": 1
	// }
	// ]
	// }

	private static final long serialVersionUID = -6112114595833177467L;
	/**
	 * "result": "200",
	 */
	String result;
	/**
	 * "result_msg": ""
	 */
	String result_msg;
	/**
	 * "total_count": "20",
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
	 * "theme_ep_items": [],
	 */
	List<EpisodeV3> theme_ep_items;

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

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
	public List<? extends Episode> getList() {
		return theme_ep_items;
	}

	/**
	 * Replaces the mores flag read from the response. hasMore() then reports this value.
	 */
	@Override
	public void setMore(boolean more) {
		this.mores = more;
	}
}
