package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;
import kr.co.branetor.kplayer.hotclip.HotClipUtils;

/** What the old app reads of a HotClipAllList (the methods its implementations share). */
public interface HotClipAllList extends java.io.Serializable {
	List<? extends HotClipList> getList();
	String getPage_index();
	String getPage_unit();
	String getResult_code();
	String getResult_msg();
	void setResult_code(String result_code);
	void setResult_msg(String result_msg);
}
