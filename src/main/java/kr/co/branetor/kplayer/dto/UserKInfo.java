package kr.co.branetor.kplayer.dto;


/** What the old app reads of a UserKInfo (the methods its implementations share). */
public interface UserKInfo extends IBaseData, java.io.Serializable {
	String getResult();
	String getResult_msg();
	UserKListImpl getUserKList();
}
