/*
 * Response with no payload, carrying only a result code and a message through IBaseData's two
 * getters.
 */
package kr.co.branetor.kplayer.dto;

public class HotClipVoidData implements IBaseData {
	String result_code;
	String result_msg;
	@Override
	public String getResult() {
		return result_code;
	}
	@Override
	public String getResult_msg() {
		return result_msg;
	}

}
