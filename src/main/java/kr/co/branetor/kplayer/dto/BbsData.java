/*
 * Bulletin board list response: a page of posts, pagination data and a state whose code is
 * reported as the result. Nested Pagination tells whether a next page exists, BbsItem exposes one
 * post through getters and keeps a local open flag, and State carries the result code and a
 * reject-word text.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class BbsData implements IBaseData, IbbsData {
    public static final String CODE_BAD_USER = "baduser";
    public static final String CODE_REJECT_WORD = "rejectword";
    List<BbsItem> data;
    Pagination pagination;
    public State state;

    public BbsData() {
    }

    public Ipagination getPagination() {
        return this.pagination;
    }

    public List<BbsItem> getData() {
        return this.data;
    }

    /**
     * Reads state.code directly, so state must be non-null or this throws NullPointerException.
     */
    public String getResult() {
        return this.state.code;
    }

    /**
     * No message field exists; always returns an empty string.
     */
    public String getResult_msg() {
        return "";
    }

    public static class Pagination implements Ipagination {
        String count;
        String current;
        String next;
        String pages;
        String previous;
        String total;

        public Pagination() {
        }

        public boolean isNext() {
            // next is numeric text: null or "0" means no next page, "3" means one exists, and
            // non-numeric text throws NumberFormatException.
            return this.next != null && Integer.parseInt(this.next) > 0;
        }
    }

    public static class BbsItem implements IDataItem {
        private static final long serialVersionUID = 6714330799249071736L;
        String cls;
        String cn;
        String comment_count;
        String email;
        String fl_atch_yn;
        String fl_img_yn;
        String fl_mvp_yn;
        String inqr_cnt;
        String ip;
        String lnk;
        String lvl;
        String mbr_id;
        String notice_bgn_dt;
        String notice_end_dt;
        String notice_ord;
        String notice_yn;
        String ntcatc_numb;
        String ntcatc_seq;
        String numb;
        /**
         * Local open flag read by isOpen and flipped by toggle.
         */
        boolean open;
        String opps_cnt;
        String rcmd_cnt;
        String rgt_dt;
        String rgt_envrn_cd;
        String s_flag;
        String sbj;
        String sbj_clr;
        String sbj_style;
        String scrap_cnt;
        String scrap_perm_yn;
        String scrt_yn;
        String story_yn;
        String tel_numb;
        String thumbnail_url;
        String upr_seq;
        String wrter;

        public BbsItem() {
        }

        public boolean isOpen() {
            return this.open;
        }

        public void toggle() {
            this.open = !this.isOpen();
        }

        /**
         * Always null; the post's sequence comes from getSeq.
         */
        public String getId() {
            return null;
        }

        public String getSeq() {
            return this.ntcatc_seq;
        }

        public String getTitle() {
            return this.sbj;
        }

        public String getContent() {
            return this.cn;
        }

        public String getWrterId() {
            return this.mbr_id;
        }

        public String getWrterName() {
            return this.wrter;
        }

        /**
         * Cuts rgt_dt before its last colon, so "12:34:56" becomes "12:34"; null gives an empty
         * string, and a value with no colon throws StringIndexOutOfBoundsException.
         */
        public String getWriteDate() {
            return this.rgt_dt != null ? this.rgt_dt.substring(0, this.rgt_dt.lastIndexOf(":")) : "";
        }

        public String getDeviceCode() {
            return this.rgt_envrn_cd;
        }

        public String getSFrag() {
            return this.s_flag;
        }

        public String getResult() {
            return null;
        }

        public String getResult_msg() {
            return null;
        }
    }

    /**
     * Holds the code returned by getResult and a reject-word text field.
     */
    public static class State {
        public String code;
        public String rejectwordtext;
    }
}
