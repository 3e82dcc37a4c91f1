/*
 * Login response. The user sequence, name, device id and session id arrive as strings and are read
 * back through the UserInfo getters. SSOData.setUserInfo copies the sequence, device id and
 * session id from here.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class UserInfoV3 implements Serializable, UserInfo {

	// {
	// "result": "200",
	// "result_msg": "",
	// "user_seq" : "kk**kk",
	// "user_nm" : "홍*동",
	// "device_id" : "<device_id>",
	// "session_id" : "<session_id>"
	// }
	// 110 유효하지 않은 로그인 정보입니다.
	// 200 성공

	private static final long serialVersionUID = -3420319098513411560L;
	/**
	 * "result": "200",
	 */
    String result;
    /**
     * "result_msg": ""
     */
    String result_msg;
    String user_seq;
    String user_nm;
    String device_id;
    String session_id;
    /**
     * sso_id is not in the sample response, so it stays null when the server omits it.
     */
    String sso_id;

	@Override
	public String getUserSeq() {
		return user_seq;
	}

	@Override
	public String getUserName() {
		return user_nm;
	}

	@Override
	public String getDeviceID() {
		return device_id;
	}

	@Override
	public String getSessionId() {
		return session_id;
	}

	@Override
	public String getSsoId() {
		return sso_id;
	}

    /**
     * Callers compare this code against values such as "200" for success.
     */
    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }
}
