/*
 * Declares one board post: its sequence, title, content, device code, write date and writer, plus
 * an open flag read through isOpen and a toggle method.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface IDataItem extends Serializable,IBaseItem {
    String getSeq();
    String getSFrag();
    String getTitle();
    String getContent();
    String getDeviceCode();
    String getWriteDate();
    String getWrterName();
    String getWrterId();
    boolean isOpen();
    void toggle();
}
