/*
 * Read-only, serializable view of one notice button: label, URL, exit flag and open target.
 */
package kr.co.branetor.commonlibproject.dto;

import java.io.Serializable;

public interface KBSCommonNoticeButton extends Serializable {

    String getText();
    String getUrl();
    boolean isForceExit();
    String getOpenTarget();

}
