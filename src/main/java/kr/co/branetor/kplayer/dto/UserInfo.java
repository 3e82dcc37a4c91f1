package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 로그인 데이터 규격.
 * 
 */
public interface UserInfo extends Serializable, IBaseData {

	/**
	 * 사용자 고유 번호.
	 * 
	 * @return {@link String}
	 */
	String getUserSeq();

	/**
	 * 사용자 이름.
	 * 
	 * @return {@link String}
	 */
	String getUserName();

	/**
	 * 단말기 ID.
	 * 
	 * @return {@link String}
	 */
	String getDeviceID();

	/**
	 * 세션 ID.
	 * 
	 * @return {@link String}
	 */
	String getSessionId();

	/**
	 * SSO ID.
	 * 
	 * @return {@link String}
	 */
	String getSsoId();
}
