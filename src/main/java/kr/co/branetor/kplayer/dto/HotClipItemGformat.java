/*
 * Wraps one hot clip response: a return code and message, exposed as the result and result
 * message, plus a data object.
 */
package kr.co.branetor.kplayer.dto;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * HotClipItemGformat.java
 * </pre>
 */
public class HotClipItemGformat implements IBaseData {
	/**
	 * 결과
	 */
    String rtn_code = "";
	/**
	 * 결과 메시지
	 */
	String rtn_msg;
	/**
	 * 데이터
	 */
	HotClipItemGData data;

	@Override
	public String getResult() {
		// rtn_code starts as "", so this is non-null unless it is assigned null.
		return rtn_code;
	}
	/**
	 * result_message
	 */
	@Override
	public String getResult_msg() {
		return rtn_msg;
	}

	public HotClipItemGData getData() {
		return data;
	}
}
