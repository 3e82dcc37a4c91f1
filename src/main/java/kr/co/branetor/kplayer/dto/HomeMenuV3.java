package kr.co.branetor.kplayer.dto;

/** One menu of the home menu list. */
public class HomeMenuV3 implements HomeMenu {
	String menu_id;
	String result;
	String result_msg;

	@Override public String getId() { return menu_id; }
	@Override public String getResult() { return result; }
	@Override public String getResult_msg() { return result_msg; }
}
