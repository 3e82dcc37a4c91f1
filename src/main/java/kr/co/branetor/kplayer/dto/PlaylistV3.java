/*
 * Page of playlist entries with a result, a count and a more-flag. The total count is not tracked
 * and returns 0.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class PlaylistV3 implements Playlist {

	private static final long serialVersionUID = -6478197029169051324L;

	String result, result_msg;
	/**
	 * The count as received, not derived from the list size.
	 */
	int result_count;
	boolean mores;
	List<PlaylistItemV3> playlist_items;

	@Override
	public boolean hasMore() {
		return mores;
	}

	/**
	 * Lets the caller overwrite the received more-flag.
	 */
	@Override
	public void setMore(boolean mores) {
		this.mores = mores;
	}

	@Override
	public List<? extends Episode> getList() {
		return playlist_items;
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
	public int getTotalCount() {
		return 0;
	}

	@Override
	public int getResultCount() {
		return result_count;
	}
}
