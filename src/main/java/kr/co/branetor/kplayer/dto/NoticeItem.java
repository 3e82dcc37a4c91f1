/*
 * Declares a notice response: board info, a list of messages, and the NoticeItemV3 board data with
 * its inner data block.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.ArrayList;

public interface NoticeItem extends Serializable,IBaseData {
    BoardInfo getBoardInfo();
    ArrayList<? extends Message> getMessages();
    NoticeItemV3.Nbbs_data getNbbsData();
    NoticeItemV3.Nbbs_data.Data getData();
}
