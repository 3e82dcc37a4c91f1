/*
 * Single-post response reusing BbsData's item, pagination and state types; getResult reads
 * state.code, so state must be non-null.
 */
package kr.co.branetor.kplayer.dto;

public class BbsDetailData implements IBaseData {
    BbsData.BbsItem data;
    BbsData.Pagination pagination;
    BbsData.State state;

    public BbsDetailData() {
    }

    public String getResult() {
        return this.state.code;
    }

    public BbsData.BbsItem getDetailData() {
        return this.data;
    }

    public String getResult_msg() {
        return "";
    }
}
