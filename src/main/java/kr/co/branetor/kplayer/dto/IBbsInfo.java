package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import kr.co.branetor.util.SecureStringUtil;

/** What the old app reads of a IBbsInfo (the methods its implementations share). */
public interface IBbsInfo extends java.io.Serializable {
	String getApiKey();
	String getArticle();
	String getArticleUrl();
	String getBbsCode(String bbsType);
	String getLine();
	String getLineEvent();
	String getNotice();
	String getUrl();
}
