/*
 * Credential holder returned through IsnsToken. The token, secret, user id and user key are set
 * once in the constructor and only read back afterwards, since the fields are private and there
 * are no setters.
 */
package kr.co.branetor.kplayer.dto;

public class SNSToken implements IsnsToken {

	private static final long serialVersionUID = 1L;
	private String mToken;
	private String mSecret;
	private String mUserId;
	private String mUserKey;

	public SNSToken(String token, String secret, String userId, String userKey) {
		mToken = token;
		mSecret = secret;
		mUserId = userId;
		mUserKey = userKey;
	}

	@Override
	public String getToken() {
		return mToken;
	}

	@Override
	public String getSecret() {
		return mSecret;
	}

	@Override
	public String getUserId() {
		return mUserId;
	}

	@Override
	public String getUserKey() {
		return mUserKey;
	}
}
