/*
 * Wraps an ScfItemGData with rtn_code, which defaults to an empty string and backs both getResult
 * and getResult_msg.
 */
package kr.co.branetor.kplayer.dto;

public class ScfItemGformat implements IBaseData{
    @Override
    public String getResult() {
        return rtn_code;
    }

    @Override
    public String getResult_msg() {
        return rtn_code;
    }

    String rtn_code ="";
    ScfItemGData data;
    public ScfItemGData getData() {
        return data;
    }
}
