package kr.co.branetor.kplayer.dto;

import java.util.List;

/** What the old app reads of a LauncherItemList (the methods its implementations share). */
public interface LauncherItemList extends IBaseData, java.io.Serializable {
	List<? extends LauncherItemImpl> getLauncherItem();
	String getResult();
	String getResult_msg();
}
