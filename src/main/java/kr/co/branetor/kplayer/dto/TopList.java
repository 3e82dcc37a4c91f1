/*
 * Popular-episode list response. The sample holds only result, result_msg and popular_ep_items, so
 * mores, total_count and result_count keep their defaults of false, 0 and 0 when the server omits
 * them. After deserialization, setMore is the only way to change hasMore.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class TopList implements EpisodeList {

	// {
	// "result": "200",
	// "result_msg": "",
	// "popular_ep_items": [
	// {
	// "title": "연애하는 데이브 (2016.03.31)",
	// "program_code": "0101046600",
	// "group_code": "2016041313327960059",
	// "play_count": 6170
	// },
	// {
	// "title": "책하고 놀자! (2016.04.13)",
	// "program_code": "6244993800",
	// "group_code": "2016041310208805176",
	// "play_count": 3008
	// }
	// ]
	// }

	boolean mores;
	int total_count;
	int result_count;
	List<EpisodeV3> popular_ep_items;

	String result;
	String result_msg;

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
	public void setMore(boolean more) {
		this.mores = more;
	}

	@Override
	public List<? extends Episode> getList() {
		// Returns the deserialized list itself, or null when popular_ep_items is absent.
		return popular_ep_items;
	}
}
