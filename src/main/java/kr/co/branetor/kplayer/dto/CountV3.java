package kr.co.branetor.kplayer.dto;

/** The count answer of the personal API. */
public class CountV3 implements Count {
	int count;
	String result;
	String result_msg;

	@Override public int getCount() { return count; }
	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
