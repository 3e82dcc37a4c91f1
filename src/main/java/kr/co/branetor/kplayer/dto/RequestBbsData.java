package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 *
 * 게시판 데이터 요청 클래스
 *
 */
public class RequestBbsData implements Serializable{

    private static final long serialVersionUID = -6545874260344652713L;

    /**
     * Fixed to "bbs" for every request.
     */
    String controller = "bbs";
    String bbs_cd; // 게시판 코드

    public static final int BBS_LIST_COUNT = 20;
	public static final String BBS_ACTION_LIST = "list",
            BBS_ACTION_DETAIL = "view",
            BBS_ACTION_WRITE = "write",
            BBS_ACTION_DELETE = "delete"
            ;


    String action; // 게시판 Request 입력값
    String seq, sh_type, sh_word; //게시판 list form 데이터
    int goto_page, listcnt;
    String atc_cd, rgt_envrn_cd, cn, ncnm, s_flag, scre; // 게시판 Write form 데이터
	String ntcatc_seq;



	public RequestBbsData(String bbs_cd){
		this.bbs_cd = bbs_cd;
	}


	/**
	 * Starts at page 1 with 20 rows. Each call resets the action and the page, but leaves seq as
	 * it was.
	 */
	public void setRequestListData(){
        this.action = BBS_ACTION_LIST;
        this.goto_page = 1;
		this.listcnt = BBS_LIST_COUNT;
	}

	/**
	 * @param seq
	 */
	public void setRequestListData(String seq){
		// The base list setup runs first and seq is added after it. Calling the base setup later
		// does not clear seq.
		setRequestListData();
		this.seq = seq;

	}

	/**
	 * 게시판 글 쓰기 Article Data
	 *
	 *
	 * @param atc_cd	//기사연동코드
	 */
	public void setArticleData(String atc_cd){
		this.atc_cd = atc_cd;
	}


	/**
	 * 게시판 글 쓰기 Article Data
	 *
	 *
	 * @param atc_cd
	 * @param ncnm
	 */
	public void setArticleData(String atc_cd, String ncnm){
		this.atc_cd = atc_cd;
		this.ncnm = ncnm;
	}

	/**
	 * 게시판 Detail 요청 데이터 setting
	 *
	 * @param ntcatc_seq
	 */
	public void setRequestDetailData(String ntcatc_seq){
		// Only the action and ntcatc_seq change. Fields set by earlier list or write calls stay
		// set.
		this.action = BBS_ACTION_DETAIL;
		this.ntcatc_seq = ntcatc_seq;
	}

	/**
	 * 글 쓰기 Setting
	 *
	 *
	 * @param cn		//글 내용
	 * @param s_flag
	 */
	public void setRequestWriteData(String cn, String s_flag){
		this.action = BBS_ACTION_WRITE;
		// Write requests always use "mbweb" and a scre of "10", whatever the caller passes.
		this.rgt_envrn_cd = "mbweb";
		this.cn = cn;
		this.s_flag = s_flag;
		this.scre = "10";
	}

	/**
	 * 글 삭제 설정
	 *
	 *
	 * @param ntcatc_seq
	 */
	public void setRequestDeleteData(String ntcatc_seq){
		// Reuses ntcatc_seq, the same field the detail request sets.
		this.action = BBS_ACTION_DELETE;
		this.ntcatc_seq = ntcatc_seq;
	}
}
