/*
 * Holds one token and user id pair per social network, one for Twitter and one for Facebook,
 * behind the ISNSData interface. The outer holder can replace either network's entry through its
 * setters, while each nested SNSObject only exposes getters.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class SNSResultData implements Serializable, ISNSData {

	private static final long serialVersionUID = -1569618008806257007L;

	public static class SNSObject implements Serializable, ISNSObject {

		private static final long serialVersionUID = 1294761676543129834L;
		/**
		 * These two fields are package-private and have no setter, so they stay null unless code
		 * in this package or reflection assigns them.
		 */
		String token;
		String user_id;

		public SNSObject() {

		}

		@Override
		public String getUserId() {
			return user_id;
		}

		@Override
		public String getToken() {
			return token;
		}

	}

	SNSObject twitter;

	SNSObject facebook;

	public SNSResultData() {

	}

	@Override
	public SNSObject getFacebook() {
		return facebook;
	}

	@Override
	public SNSObject getTwitter() {
		return twitter;
	}

	@Override
	public void setFacebook(SNSObject facebook) {
		this.facebook = facebook;
	}

	@Override
	public void setTwitter(SNSObject twitter) {
		this.twitter = twitter;
	}

}
