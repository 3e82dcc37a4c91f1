/*
 * Holds one page of episode results with total and returned counts and a more-items flag. Each
 * value is exposed unchanged through the EpisodeList accessors.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public class EpisodeListV3 implements Serializable, EpisodeList{


	private static final long serialVersionUID = -6112114595833177467L;

	/** result code */
	String result;

	/** result message */
	String result_msg;

	/** total count */
	int total_count;

	/** result count */
	int result_count;

	/** more item */
	boolean mores;
	
	/**
	 * Typed as EpisodeV3, so getList hands back the concrete items; it is null when absent.
	 */
	List<EpisodeV3> episode_items;
	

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
		return episode_items;
	}


	/**
	 * The only mutator; it lets a caller override the more-items flag after loading.
	 */
	@Override
	public void setMore(boolean b) {
		mores = b;
	}
	
	
}
