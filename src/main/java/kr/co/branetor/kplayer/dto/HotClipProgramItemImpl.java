/*
 * Holds a program-list response and exposes program_rows, the status and the page unit through
 * HotClipProgramItem. Its fields are public, so they can be read directly.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public class HotClipProgramItemImpl implements Serializable, HotClipProgramItem {

    private static final long serialVersionUID = -5006409323661027050L;

    @Override
    public String getResult_code() {
        return result_code;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public String getPage_unit() {
        return page_unit;
    }

    @Override
    public List<? extends HotClipProgramRows> getList() {
        return program_rows;
    }

    public String result_code;
    public String result_msg;
    public String page_unit;
    public List<HotClipProgramRowsImpl> program_rows;


    @Override
    public String getResult() {
        // Returns result_code, the same value as getResult_code.
        return result_code;
    }
}
