/*
 * Wraps a hot clip API answer as a string result code, a message and a typed payload, on top of
 * the raw HttpResultDTO. It keeps its own String result and result_msg fields, which hide the
 * inherited int result and msg. So getResult_code and getMsg read the string values, while the
 * inherited getResult still returns the int that none of these constructors set. parseHotResult
 * maps a raw code onto one of three fixed strings using the static lists.
 */
package kr.co.branetor.kplayer.dto;

import java.util.ArrayList;

import kr.co.branetor.util.AppUtils;

public class HotClipResultDTO<ResultObject> extends HttpResultDTO {
    private static final long serialVersionUID = 1471475095410216620L;

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_SESSION_EXPIRED = 2;
    public static final int RESULT_OVER_MAX = 3;

    /**
     * These hide the lists of the same names in HttpResultDTO. Here only the exact code E0001
     * counts as success and 302 as an expired session.
     */
    static final ArrayList<String> OK_RESULTS = new ArrayList<>();
    static final ArrayList<String> SESSION_EXPIRED_RESULTS;

    static {
        OK_RESULTS.add("E0001");
        SESSION_EXPIRED_RESULTS = new ArrayList<>();
        SESSION_EXPIRED_RESULTS.add("302");
    }

    public HotClipResultDTO(String result, String result_msg) {
        this.result = result;
        this.result_msg = result_msg;
    }

    public HotClipResultDTO(String result, String result_msg, ResultObject obj) {
        this.result = result;
        this.result_msg = result_msg;
        this.obj = obj;
    }

    public HotClipResultDTO(String action, String result, String result_msg, ResultObject obj) {

        this.result = result;
        this.result_msg = result_msg;
        this.obj = obj;
    }

    private ResultObject obj;

    /**
     * Matching is exact and case-sensitive, unlike HttpResultDTO.parseResult. 'E0001' gives
     * 'E0001', '302' gives 'SESSION_EXPIRED', and 'e0001', null or any other code gives
     * 'RESULT_FAIL'.
     */
    public static String parseHotResult(String resultCode) {
        if (OK_RESULTS.contains(resultCode)) {
            return "E0001";
        } else if (SESSION_EXPIRED_RESULTS.contains(resultCode)) {
            return "SESSION_EXPIRED";
        } else {
            return "RESULT_FAIL";
        }
    }

    public String getResult_code() {
        return result;
    }

    public void setResult_code(String result) {
        this.result = result;
    }

    public String getResult_msg() {
        // Whatever AppUtils.isEmpty treats as empty comes back as an empty string instead of the
        // stored value.
        return !AppUtils.isEmpty(result_msg)?result_msg:"";
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    @Override
    public String getMsg() {
        return !AppUtils.isEmpty(result_msg)?result_msg:"";
    }

    @Override
    public void setMsg(String result_msg) {
        this.result_msg = result_msg;
    }

    @Override
    public ResultObject getObject() { return obj; }

    @Override
    @SuppressWarnings("unchecked")
    public void setObject(Object obj) {
        super.setObject(obj);
        this.obj = (ResultObject) obj;
    }


    String result;
    String result_msg;

    /**
     * Paging values kept as strings; no method in this class reads or writes them.
     */
    String total_count;
    String page_index;
    String page_unit;

}
