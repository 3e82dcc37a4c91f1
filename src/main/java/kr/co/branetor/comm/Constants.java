/*
 * Constants for a media player's controller, a media API, statistics reporting and push settings,
 * grouped as nested classes of one interface. Each API class gives a URL template whose %s
 * placeholders the caller fills, for example with String.format, plus an optional key. It also
 * gives a map of fixed query parameters, built new on each call, so a caller can add its own
 * entries without changing what other callers get.
 */
package kr.co.branetor.comm;

import java.util.HashMap;
import java.util.Map;

public interface Constants {

    class Player {
        /**
         * The two view lists are the same except for the last entry, which is "bottom" here and
         * "bottom_no_translate" in the edited list.
         */
        public static final String[] MEDIA_CONTROLLER_ORIGINAL_VIEWS = new String[] {"top", "center", "buttons", "bottom"};
        public static final String[] MEDIA_CONTROLLER_EDITED_VIEWS = new String[] {"top", "center", "buttons", "bottom_no_translate"};

        /**
         * Type values 0 and 1 pair with the ORIGINAL and EDITED view lists above.
         */
        public static int MEDIA_CONTROLLER_ORIGINAL_TYPE = 0;
        public static int MEDIA_CONTROLLER_EDITED_TYPE = 1;
        /**
         * A signed seek offset: a negative value moves back and a positive one moves forward.
         */
        public static int TIME_TEN_SECONDS_PREVIOUS = (-10);
        public static int TIME_TEN_SECONDS_NEXT = 10;

        /**
         * 60 * 1000 = 60000 milliseconds.
         */
        public static long DELAY_MILLIS_ONE_MINUTE = 60 * 1000;

        public static int DENOMINATOR_TEN_THOUSAND = 1000;

        public static int PERCENT_BUFFERING_STATUS_PLAYING = 95;

    }

    class MediaFactory {
        public static class Api {
            /**
             * Each endpoint path below is appended to this base.
             */
            private static final String URL_BASE = "http://dev.api.broadcaster.example/mediafactory/v1";

            public static class BroadcastEpisodeRead {
                public static String getUrl() {
                    // One placeholder, filled with a single identifier.
                    return URL_BASE + "/contents/%s";
                }
                public static String getKey() {
                    return "broadcast_episode_read";
                }
                public static Map<String, Object> getParams() {
                    // A new map on each call, so changes a caller makes stay in its own copy.
                    Map<String, Object> params = new HashMap<>();
                    params.put("rtype", "json");
                    params.put("broadcast_type", "R");
                    return params;
                }
            }

            public static class BroadcastSegmentRead {
                public static String getUrl() {
                    // Two placeholders, filled in order by the two format arguments.
                    return URL_BASE + "/contents/%s/%s";
                }
                public static String getKey() {
                    return "broadcast_segment_read";
                }
                public static Map<String, Object> getParams() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("rtype", "json");
                    params.put("broadcast_type", "R");

                    return params;
                }
            }

            public static class ClipDetail {
                public static String getUrl() {
                    return URL_BASE + "/smrclip/%s";
                }

                /**
                 * Sends only rtype, with no broadcast_type.
                 */
                public static Map<String, Object> getParams() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("rtype", "json");
                    return params;
                }
            }
        }
    }

    class Statistics {
        public static int DENOMINATOR_TEN_THOUSAND = 1000;

        public static String CONTENT_TYPE_LIVE = "live";
        public static String CONTENT_TYPE_VOD = "vod";
        public static String CONTENT_TYPE_CLIP = "clip";
        public static String CONTENT_TYPE_SCF = "scf";
        public static String CONTENT_TYPE_AOD = "aod";

        public static String DEVICE_TYPE = "myK";

        public static String PARAM5_BORA_Y = "Y";
        public static String PARAM5_BORA_N = "N";

        /**
         * COMPLETE, PAUSE and END all send "Y", and START and RESTART both send "S", so the sent
         * value alone does not tell which of these was meant.
         */
        public static String PARAM7_COMPLETE = "Y";
        public static String PARAM7_PAUSE = "Y";
        public static String PARAM7_END = "Y";

        public static String PARAM7_START = "S";
        public static String PARAM7_RESTART = "S";

        public static String PARAM7_ING = "";

        public static String PARAM7_UPDATE_CHANNEL = "UPDATE_CHANNEL";
        public static final int DENOMINATOR_24_HOURS = 24 * 60 * 60;        // 86400
    }

    class OneSignal {
        public static String PUSH_CONTENTS_OFF = "off";
        public static String PUSH_CONTENTS_ON = "on";

        public static String PUSH_EVENT_OFF = "off";
        public static String PUSH_EVENT_ON = "on";
    }
}
