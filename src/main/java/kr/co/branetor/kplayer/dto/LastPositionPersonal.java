/*
 * Declares a personal saved playback point, with a position and a play time.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface LastPositionPersonal extends Serializable, IBaseData {
    int getPlayPosition();
    int getPlayTime();
}
