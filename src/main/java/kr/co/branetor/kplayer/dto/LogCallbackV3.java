package kr.co.branetor.kplayer.dto;

/** The answer of the personal API to a viewing log. */
public class LogCallbackV3 implements LogCallback {
	String result;
	String result_msg;

	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
