package kr.co.branetor.kplayer.dto;

/** The answer of the push server to a device registration. */
public class PushRegiV3 implements PushRegi {
	private static final long serialVersionUID = 1L;
	String result;
	String result_msg;
	int location_count;

	@Override public int getLocationCount() { return location_count; }
	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
