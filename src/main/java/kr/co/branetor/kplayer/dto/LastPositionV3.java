/*
 * Holds a saved playback record with program, episode and device details, a channel code object
 * and related images. Only the result, message, play position and interval are exposed through
 * LastPosition.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class LastPositionV3 implements LastPosition {
    private static final long serialVersionUID = -4145699776176005745L;

    static class Relation_imageItem {

        String image_url;
        String ktype;
        String changed;
        String created;
    }
    static class Channel_code {

        String value;
        String label;
    }

    @Override
    public String getResult() {
        // Prefers result, then result_code, then an empty string, so it never returns null.
        // Example: with result null and result_code '200' it returns '200'.
        return result != null?result:result_code != null?result_code:"";
    }

    @Override
    public String getResult_msg() {
        return this.result_msg;
    }

    @Override
    public int getPlayPosition() {
        return play_position;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    String program_code;
    String program_planned_date;
    String program_planned_start_time;
    String program_planned_week;
    String program_planned_duration_minute;
    String device_id;
    Channel_code channel_code;
    String created;
    String play_time;
    String changed;
    String program_title;

    List<Relation_imageItem> relation_image;
    Relation_imageItem relation_imageItem;

    String result_code;
    /**
     * Kept as an int, unlike play_time, so an unset value reads as 0 from getPlayPosition.
     */
    int play_position;
    String episode_id;
    String result_msg;
    String episode_sequence_number;
    String subtitle;
    int interval;
    String message;
    String result;
}
