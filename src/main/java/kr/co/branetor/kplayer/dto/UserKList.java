package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/** What the old app reads of a UserKList (the methods its implementations share). */
public interface UserKList extends java.io.Serializable {
	List AreaItem();
	List BirthItem();
	List GenderItem();
	List JobItem();
	List getApiList();
	String getResult();
	String getResult_msg();
}
