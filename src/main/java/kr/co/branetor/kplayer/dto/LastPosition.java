/*
 * Declares a saved playback point as IBaseData, with a position and an interval.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface LastPosition extends Serializable, IBaseData {
    int getPlayPosition();
    int getInterval();
}
