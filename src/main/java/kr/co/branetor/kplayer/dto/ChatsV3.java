/*
 * Implements the chat-list response as plain fields. After creation only the list and the etag can
 * be replaced; the message and id answers are fixed.
 */
package kr.co.branetor.kplayer.dto;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * ChatsV3.java
 * </pre>
 */
public class ChatsV3 implements Chats {
	private static final long serialVersionUID = -4720293610194651413L;
	String result;     	// 결과
	String room_code;  	// 방번호
	int reqLastSeq;  	// 요청마지막시퀀스
	int count;  		// 채팅수
	/**
	 * Starts as the shared immutable empty list, so getList is non-null unless setList is given
	 * null. Adding to this default throws.
	 */
	List<ChatItemV3> list = Collections.emptyList();/// 채팅리스트

	/**
	 * @return 결과
	 */
	@Override
	public String getResult() {
		return result;
	}

	/**
	 * result_message
	 */
	@Override
	public String getResult_msg() {
		// Always the empty string, never null.
		return "";
	}

	@Override
	public String getRoom_code() {
		return room_code;
	}

	@Override
	public int getReqLastSeq() {
		return reqLastSeq;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public List<ChatItemV3> getList() {
		return list;
	}

	/**
	 * Leaves count untouched, so getCount and getList().size() can disagree after this call.
	 */
	public void setList(List<ChatItemV3> list) {
		this.list = list;
	}

	String etag;
	@Override
	public String getEtag() {
		return etag;
	}

	@Override
	public void setEtag(String etag) {
		this.etag = etag;
	}

	@Override
	public String getId() {
		return "";
	}
}
