/*
 * Reads a personal playback point from a nested data object, giving 0 for both position and time
 * when that object is absent.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class LastPositionPersonalV3 implements LastPositionPersonal {
    private static final long serialVersionUID = 734290703169116040L;

    /**
     * Nested payload. Both int getters fall back to 0 when it is null, so a missing block reads as
     * position 0.
     */
    static class Data implements Serializable {
        private static final long serialVersionUID = -747468667377179889L;
        int play_position;
        int play_time;
    }

    @Override
    public String getResult() {
        return result;
    }

    /**
     * Always null; the class has no message field.
     */
    @Override
    public String getResult_msg() {
        return null;
    }

    @Override
    public int getPlayPosition() {
        return data != null ?data.play_position:0;
    }

    @Override
    public int getPlayTime() {
        return data != null ?data.play_time:0;
    }


    String result;
    Data data;
}
