package kr.co.branetor.kplayer.dto;

/** The clip-detail answer: one hot clip under data. */
public class HotClipItemform implements IBaseData {
	String result;
	String result_code;
	String result_msg;
	HotClipItemImpl data;

	public HotClipItemImpl getData() { return data; }
	public String getResult_code() { return result_code; }
	/** The result code, whichever of result / result_code the answer used. */
	@Override public String getResult() { return result != null ? result : result_code; }
	@Override public String getResult_msg() { return result_msg; }
}
