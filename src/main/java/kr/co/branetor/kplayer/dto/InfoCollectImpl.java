package kr.co.branetor.kplayer.dto;

/** The answer to sending the viewer's optional profile (information collection). */
public class InfoCollectImpl implements IBaseData {
	String result;
	String result_msg;

	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
