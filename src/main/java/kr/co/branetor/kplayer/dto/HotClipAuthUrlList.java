/*
 * Read-only contract for a clip play authorization: status, service URL, essence id, play action,
 * forward and reward ids, and a preroll flag.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface HotClipAuthUrlList extends Serializable {
    String getResult_code();
    String getResult_msg();
    String getRealServiceUrl();
    String getEssenceId();
    String getPlayAction();
    String getForwardId();
    String getRewardId();
    String getAdPrerollYN();
}
