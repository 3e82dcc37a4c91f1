package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 
 * SSO 게시판 글쓰기 Data
 *
 */
public class RequestSSOBbsData implements Serializable {

	private static final long serialVersionUID = -5317729562719996760L;
	
	private String svccode ; // 서비스 코드 
	private String token_id ; // 토큰 아이디 
	
	public RequestSSOBbsData(){
	}
	
	/**
	 * 글쓰기용 Data 입력 
	 * 
	 * @param svccode
	 * @param token_id
	 */
	public void setRequestWriteData(String svccode, String token_id){
		// Stored as given. With the no-arg constructor, both stay null until this is called.
		this.svccode = svccode;
		this.token_id = token_id;
	}
}
