package kr.co.branetor.kplayer.dto;

/** The FAQ list answer of the CMS. */
public class FAQV3 implements FAQ {
	String result;
	String result_msg;

	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
