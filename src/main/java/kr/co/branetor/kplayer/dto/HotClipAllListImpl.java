/*
 * Holds a response made of several clip lists, exposing its status, paging strings and lists
 * through HotClipAllList. The result code and message can be overwritten through their setters,
 * and the lists are returned as the items field holds them.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

import kr.co.branetor.kplayer.hotclip.HotClipUtils;

public class HotClipAllListImpl implements Serializable, HotClipAllList {
    private static final long serialVersionUID = -6744568649278118797L;

    @Override
    public String getResult_code() {
        return result_code;
    }

    @Override
    public String getResult_msg() {
        return result_msg;
    }

    @Override
    public String getPage_index() {
        return page_index;
    }

    @Override
    public String getPage_unit() {
        return page_unit;
    }

    @Override
    public List<? extends HotClipList> getList() {
        return items;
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

    public String page_index;
    public String page_unit;
    /**
     * Not read by any method of this class.
     */
    public HotClipUtils.CLIP_TYPE clipType;

    public List<HotClipListImpl> items;
}
