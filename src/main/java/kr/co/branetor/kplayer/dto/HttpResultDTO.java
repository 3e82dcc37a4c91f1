/*
 * Generic envelope for an HTTP answer: an int result, a message, an optional action name, the
 * request URL and a typed payload. Callers turn a server's textual status into the int constants
 * with parseResult, then build or fill the object through the constructors or setters. result
 * starts at -1, which matches none of the constants, until a constructor or setResult sets it.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpResultDTO<ResultObject> implements Serializable {
    private static final long serialVersionUID = 1741475096610216629L;
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_SESSION_EXPIRED = 2;
    public static final int RESULT_OVER_MAX = 3;

    /**
     * Entries are upper case because parseResult upper-cases its input before looking it up.
     */
    static final ArrayList<String> OK_RESULTS = new ArrayList<>();
    static final ArrayList<String> SESSION_EXPIRED_RESULTS;

    static {
        OK_RESULTS.add("S");
        OK_RESULTS.add("SUCCESS");
        OK_RESULTS.add("OK");
        OK_RESULTS.add("200");
        SESSION_EXPIRED_RESULTS = new ArrayList<>();
        SESSION_EXPIRED_RESULTS.add("302");
    }

    /**
     * resultCode must not be null, since it is upper-cased before the lookup. Matching ignores
     * case: 'ok' becomes 'OK' and gives RESULT_OK. '302' gives RESULT_SESSION_EXPIRED, and
     * anything else, such as 'E0001', gives RESULT_FAIL. RESULT_OVER_MAX is never returned here.
     */
    public static int parseResult(String resultCode) {
        if (OK_RESULTS.contains(resultCode.toUpperCase())) {
            return RESULT_OK;
        } else if (SESSION_EXPIRED_RESULTS.contains(resultCode.toUpperCase())) {
            return RESULT_SESSION_EXPIRED;
        } else {
            return RESULT_FAIL;
        }
    }

    /**
     * Leaves result at -1, and msg, action and the payload null.
     */
    public HttpResultDTO() {
    }

    public HttpResultDTO(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public HttpResultDTO(int result, String msg, ResultObject obj) {
        this.result = result;
        this.msg = msg;
        this.obj = obj;
    }

    public HttpResultDTO(String action, int result, String msg, ResultObject obj) {
        this.result = result;
        this.msg = msg;
        this.obj = obj;
        this.action = action;
    }

    private ResultObject obj;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    String msg = null;
    int result = -1;
    String action = null;

    /** The address the answer came from. */
    String requestUrl;

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setObject(ResultObject obj) {
        this.obj = obj;
    }

    public ResultObject getObject() {
        return obj;
    }

}
