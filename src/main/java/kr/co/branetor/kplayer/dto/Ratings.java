package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

/**
 * 실시간 시청률
 *
 * @see RatingsV3
 */
public interface Ratings extends IBaseData {
	/**
	 * RatingsV3 returns null when no values are present.
	 */
	public ArrayList<String> getRatingsValues();
}
