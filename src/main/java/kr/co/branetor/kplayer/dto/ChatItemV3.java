/*
 * Holds one chat message: sender id and name, a flag, the text, an emoticon, the creation date,
 * the room, an option value, an integer sequence number and a type. The constructor fixes the
 * values and only getters are offered, though the package-private fields can still be assigned
 * from the same package.
 */
package kr.co.branetor.kplayer.dto;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * ChatItemV3.java
 * </pre>
 */
public class ChatItemV3 implements java.io.Serializable {
	
	private static final long serialVersionUID = -4321237449082118797L;

	/**
	 * 사용자 id
	 */
	String user_id;     
	/**
	 * 사용자 명
	 */
	String user_name;   
	/**
	 * 구분자
	 */
	String s_flag;      
	/**
	 * 메시지
	 */
	String msg;         
	/**
	 * 이모티콘
	 */
	String emoticon;    
	/**
	 * 등록일자
	 */
	String date_created;
	/**
	 * 방번호
	 */
	String room_code;   
	/**
	 * 옵션
	 */
	String option1;     

	/**
	 * 일련번호
	 */
	int seq;            
	
	/**
	 * 타입
	 */
	String type;
	

	/**
	 * Arguments follow field order, and every value except seq is a string. None is checked or
	 * trimmed, so a null passes straight through to its getter.
	 */
	public ChatItemV3(String user_id, String user_name, String s_flag, String msg, String emoticon, String date_created, String room_code, String option1, int seq, String type) {
		this.user_id = user_id;
		this.user_name = user_name;
		this.s_flag = s_flag;
		this.msg = msg;
		this.emoticon = emoticon;
		this.date_created = date_created;
		this.room_code = room_code;
		this.option1 = option1;
		this.seq = seq;
		this.type = type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getS_flag() {
		return s_flag;
	}

	public String getMsg() {
		return msg;
	}

	public String getEmoticon() {
		return emoticon;
	}

	public String getDate_created() {
		return date_created;
	}

	public String getRoom_code() {
		return room_code;
	}

	public String getOption1() {
		return option1;
	}

	public int getSeq() {
		return seq;
	}

	public String getType() {
		return type;
	}
}
