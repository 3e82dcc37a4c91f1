package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/** What the old app reads of a HotClipThemeCodeList (the methods its implementations share). */
public interface HotClipThemeCodeList extends java.io.Serializable {
	List<? extends HotClipThemeCodeItem> getList();
	String getResult_code();
	String getResult_msg();
	void setResult_code(String result_code);
	void setResult_msg(String result_msg);
}
