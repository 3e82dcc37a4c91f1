/*
 * Board configuration: encrypted URLs and an API key that are decrypted on read through
 * SecureStringUtil, plus codes per board type. getUrl and getApiKey fall back to the stored text
 * when decryption throws.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

import kr.co.branetor.util.SecureStringUtil;

public class BbsInfo implements Serializable, IBbsInfo {
    public static final String BBS_ARTICLE = "article";
    public static final String BBS_DEFAULT = "default_bbs";
    public static final String BBS_NOTICE = "notice_bbs";
    private static final long serialVersionUID = -2320752427519651053L;
    String api_key;
    String article_url;
    BbsInfo.BbsCode default_bbs_cd;
    String line_event;
    String url;

    public BbsInfo() {
    }

    /**
     * Returns the decrypted url; if decryption throws, the stored value is returned unchanged.
     */
    public String getUrl() {
        String decUrl = url;

        try {
            decUrl = SecureStringUtil.decrypt(url);
        } catch (Exception e) {
            decUrl = url;
        }

        return decUrl;
    }

    public String getArticleUrl() {
        String decUrl = article_url;

        try {
            decUrl = SecureStringUtil.decrypt(article_url);
        } catch (Exception e) {
            decUrl = url;
        }

        return decUrl;
    }

    public String getApiKey() {
        String decApiKey = api_key;

        try {
            decApiKey = SecureStringUtil.decrypt(api_key);
        } catch (Exception e) {
            decApiKey = api_key;
        }

        return decApiKey;
    }

    /**
     * Maps a board type to its code: "notice_bbs" gives the notice code, "article" the article
     * code, and any other type, BBS_DEFAULT included, the line code. Returns null when no codes
     * were set; a null bbsType throws NullPointerException.
     */
    public String getBbsCode(String bbsType) {
        if(default_bbs_cd == null) return null;
        if (bbsType.equals("notice_bbs")) {
            return default_bbs_cd.getNotice();
        } else  if (bbsType.equals("article")) {
            return default_bbs_cd.getArticle();
        }else {
            return default_bbs_cd.getLine();
        }
    }

    public String getLineEvent() {
        return line_event;
    }

    /**
     * Code set per board type, selected by getBbsCode.
     */
    public static class BbsCode implements Serializable, IBbsInfo.IBbsCode {
        private static final long serialVersionUID = 6700202930056566988L;
        String article;
        String line;
        String notice;

        public BbsCode() {
        }

        public String getLine() {
            return line;
        }

        public String getArticle() {
            return this.article;
        }

        public String getNotice() {
            return this.notice;
        }
    }
}
