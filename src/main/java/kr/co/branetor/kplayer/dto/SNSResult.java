/*
 * Result of an SNS post: a result code and message, plus an alert text and an event link.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * SNS 등록시 결과
 * 
 * @see ISNSResult
 *
 */
public class SNSResult implements Serializable, ISNSResult {

	private static final long serialVersionUID = -6546745191611954998L;
	
	/**
	 * Four raw strings with no setters here, filled from outside the class.
	 */
	String result_msg, result, alert_msg, event_url;

	
	/**
	 * 결과 값 
	 */
	
	@Override
	public String getResult() {
		return result;
	}
	
	@Override
	public String getResult_msg() {
		return result_msg;
	}

	@Override
	public String getAlertMessage() {
		return alert_msg;
	}

	@Override
	public String getEventUrl() {
		return event_url;
	}
}
