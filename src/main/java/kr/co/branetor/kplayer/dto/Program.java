/*
 * Contract for program info: a title, a completion flag, an ID and an image link.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 프로그램 정보
 */
public interface Program extends Serializable, IBaseItem {
    String getProgramTitle();
    boolean getBroadcastComplete();
    String getId();
    String getImageUrl();
}
