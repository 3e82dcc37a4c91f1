/*
 * Read-only, serializable view of one notice: title, message text and its buttons.
 */
package kr.co.branetor.commonlibproject.dto;

import java.io.Serializable;
import java.util.List;

public interface KBSCommonNoticeMessage extends Serializable {

    String getTitle();
    String getMessage();
    List<? extends KBSCommonNoticeButton> getButtons();
}
