/*
 * Holds the emergency-alert query fields as plain values and returns each unchanged through the
 * UrgentRead getters.
 */
package kr.co.branetor.kplayer.dto;

/**
 * 긴급재난 속보 조회API
 */
public class UrgentReadV3 implements UrgentRead {
    private String rtn_code;
    private int result_count;
    private String urgentschedule_yn;
    private String update_date;
    private String cached_datetime;

    @Override
    public String getRtn_code() { return rtn_code; }

    @Override
    public int getResult_count() { return result_count; }

    @Override
    public String getUrgentschedule_yn() { return urgentschedule_yn; }

    @Override
    public String getUpdate_date() {
        return update_date;
    }

    @Override
    public String getCached_datetime() {
        return cached_datetime;
    }

    /**
     * The IBaseItem members always return an empty string rather than null, so callers can call
     * string methods on them without a null check.
     */
    @Override
    public String getId() {
        return "";
    }

    @Override
    public String getResult() {
        return "";
    }

    @Override
    public String getResult_msg() {
        return "";
    }
}
