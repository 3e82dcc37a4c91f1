package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/** The board settings of the client-init: addresses, API key and board codes. */
public interface IBbsInfo extends Serializable {
	String getUrl();

	String getArticleUrl();

	String getApiKey();

	String getBbsCode(String bbsType);

	String getLineEvent();

	/** The board codes of the one-line comments, articles and notices. */
	interface IBbsCode extends Serializable {
		String getLine();

		String getArticle();

		String getNotice();
	}
}
