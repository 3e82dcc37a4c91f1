/*
 * Response of a URL-shortening call. getShortUrl returns the id held in result_data, or null when
 * the response has no data block.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class ShortenerUrl implements Serializable, IBaseData {

	private static final long serialVersionUID = -7141794774089187705L;
	String result;
	String result_msg;
	ShortenerUrlData result_data;

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}

	public String getShortUrl() {
		if (result_data == null) {
			return null;
		}
		return result_data.id;
	}

	static class ShortenerUrlData implements Serializable {

		private static final long serialVersionUID = 2847955492189820491L;

		/**
		 * kind and longUrl are kept from the response, but no getter here reads them.
		 */
		String kind;
		/**
		 * short url
		 */
		String id;
		String longUrl;
	}

}
