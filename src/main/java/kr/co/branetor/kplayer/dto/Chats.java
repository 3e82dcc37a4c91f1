/*
 * Contract for one chat-list response: a result, the room, the last sequence requested, a count
 * and the message items, plus an etag that can be read and replaced.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * Chats.java
 * </pre>
 */
public interface Chats extends IBaseItem, Serializable {
	
	/**
	 * 결과
	 */
	public String getResult();
	/**
	 * 방번호
	 */
	public String getRoom_code();      
	/**
	 * 요청마지막시퀀스
	 */
	public int getReqLastSeq();
	/**
	 * 채팅수
	 */
	public int getCount();
	/**
	 * 채팅리스트
	 */
	public List<ChatItemV3> getList();
	
	public String getEtag();
	public void setEtag(String etag);
	
}
