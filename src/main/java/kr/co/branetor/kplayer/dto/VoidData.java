package kr.co.branetor.kplayer.dto;

/** An answer that carries only its result code and message. */
public class VoidData implements IBaseData {
	String result;
	String result_msg;

	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
