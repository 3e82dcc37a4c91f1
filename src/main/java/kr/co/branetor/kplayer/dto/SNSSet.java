package kr.co.branetor.kplayer.dto;

/** The SNS login list answer of the CMS. */
public class SNSSet implements ISNSSet {
	String result;
	String result_msg;

	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
