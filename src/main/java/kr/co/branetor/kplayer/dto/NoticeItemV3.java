/*
 * Holds a newer-format notice detail: a result code and message, plus a nested nbbs_data whose
 * data part carries the notice's sequence and content. The fields have no setters here and are
 * filled from outside the class. The V2-style board and message getters return null.
 */
package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

public class NoticeItemV3 implements NoticeItem {

	private static final long serialVersionUID = 4755154398332172618L;

	String server_datetime, result, result_msg;
	Nbbs_data nbbs_data;

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String getResult_msg() {
		return result_msg;
	}
	
	@Override
	public Nbbs_data getNbbsData() {
		return this.nbbs_data;
	}

	@Override
	public Nbbs_data.Data getData() {
		// Reaches through nbbs_data, so this throws NullPointerException when nbbs_data is unset,
		// unlike getNbbsData.
		return getNbbsData().getData();
	}

	@Override
	public BoardInfo getBoardInfo() {
		return null;
	}

	@Override
	public ArrayList<? extends Message> getMessages() {
		return null;
	}

	public static class Nbbs_data implements INbbsDetailData{

		Data data;
		State state;

		@Override
		public Data getData() {
			return data;
		}

		/**
		 * The state code is held but no getter here returns it.
		 */
		static class State{
			String code;
		}

		public static class Data implements INoticeDetailData{
			private static final long serialVersionUID = 2657180596380425599L;

			/**
			 * Raw strings; only ntcatc_seq and cn are returned by the getters below.
			 */
			String ntcatc_seq, opps_cnt, ip, scrap_perm_yn, rcmd_cnt, cls, notice_end_dt, notice_ord, sbj_clr, upr_seq, notice_yn, wrter, sbj, cn, scrt_yn, ntcatc_numb, numb, mbr_id, inqr_cnt, notice_bgn_dt, lnk, sbj_style, email, lvl, tel_numb, scrap_cnt, rgt_envrn_cd, rgt_dt, story_yn;

			@Override
			public String getSeq() {
				return ntcatc_seq;
			}

			@Override
			public String getContent() {
				return cn;
			}
		}
	}
}
