/*
 * Carries single sign-on values. The timestamp and signature come in through the constructor, and
 * setUserInfo later copies the user sequence, device id and session id from a UserInfo.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class SSOData implements Serializable {

	private static final long serialVersionUID = -2751221060339468253L;

	public SSOData(String tstamp, String ssign) {
		this.tstamp = tstamp;
		this.ssign = ssign;
	}

	String user_seq;

	String device_id;

	String sessionid;

	String tstamp;

	String ssign;

	/**
	 * The userinfo argument must be non-null, because its getters are called directly.
	 */
	public void setUserInfo(UserInfo userinfo) {
		this.user_seq = userinfo.getUserSeq();
		this.device_id = userinfo.getDeviceID();
		this.sessionid = userinfo.getSessionId();
	}

}
