/*
 * Read-only contract for one page of program rows with its status and page unit.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public interface HotClipProgramItem extends Serializable, IBaseData {
    String getResult_code();

    @Override
    String getResult_msg();

    String getPage_unit();


    List<? extends HotClipProgramRows> getList();

}
