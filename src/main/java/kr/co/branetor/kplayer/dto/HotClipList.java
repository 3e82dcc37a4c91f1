/*
 * Contract for one page of short clips: its items, status, paging strings, total count, title, and
 * setters for the status code and message.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public interface HotClipList extends Serializable, IBaseList<HotClipItem> {
    @Override
    List<? extends HotClipItem> getList();

    String getResult_code();
    @Override
    String getResult_msg();

    String getPage_index();

    String getPage_unit();

    String getTotal_count();

    String getTitle();

    void setResult_code(String result_code);

    void setResult_msg(String result_msg);
}
