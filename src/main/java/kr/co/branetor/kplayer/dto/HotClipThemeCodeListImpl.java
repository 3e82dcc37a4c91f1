/*
 * Carries a theme code response: a result code, a message and a list of HotClipThemeCodeItemImpl
 * rows, all in public fields with matching accessors.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public class HotClipThemeCodeListImpl implements HotClipThemeCodeList, Serializable{

    private static final long serialVersionUID = -1542567409002118797L;
    public HotClipThemeCodeListImpl(){}

    @Override
    public String getResult_code() {
        return result_code;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public List<? extends HotClipThemeCodeItem> getList() {
        // Returns the rows field itself, so it is null when no rows were set, and changes made
        // through it show in this object.
        return rows;
    }

    @Override
    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    @Override
    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public String result_code;
    public String result_msg;
    public List<HotClipThemeCodeItemImpl> rows;
}
