package kr.co.branetor.kplayer.dto;

/** How many hot clips a programme has. */
public class HotClipProgramCheckItem implements IBaseData {
	String result;
	String result_msg;
	String total_count;

	public String getTotalCount() { return total_count; }
	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
