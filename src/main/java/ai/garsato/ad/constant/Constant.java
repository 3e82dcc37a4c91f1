/*
 * Holds shared constant values in nested holder classes, each with a private constructor and a
 * static INSTANCE. It also holds two enums and two fixed arrays of player event types.
 * ID3MetaDataConverter reads the ID3 key names when it parses player metadata, and SectionType is
 * the value passed to IAdResponseListener. The event arrays are reached through the outer
 * INSTANCE, because their getters are instance methods.
 */
package ai.garsato.ad.constant;

import com.jwplayer.pub.api.events.EventType;

public final class Constant {
    public static final Constant INSTANCE = new Constant();

    public static final class PrefKBS {
        public static final String sp_user_sex = "sp_user_sex";
        public static final String sp_user_born = "sp_user_born";
        public static final PrefKBS INSTANCE = new PrefKBS();

        private PrefKBS() {
        }
    }

    public static final class ID3MetaData {
        /**
         * Inner JSON field names; in the generic converter any absent one becomes an empty string
         * in the result.
         */
        public static final String mediaTime = "mediaTime";
        public static final String startTime = "startTime";
        public static final String stopTime = "stopTime";
        public static final String programId = "programId";
        public static final String sectionType = "sectionType";
        public static final String section = "section";
        public static final String programName = "programName";
        /**
         * The converter checks this key first, so an object that has both this key and the NVOD
         * key is parsed as live data.
         */
        public static final String LIVE = "value";
        /**
         * Key for an array of byte values that the converter turns back into a UTF-8 JSON string.
         */
        public static final String NVOD = "privateData";
        public static final ID3MetaData INSTANCE = new ID3MetaData();

        private ID3MetaData() {
        }
    }

    public enum PlayerType {
        ONAIR,
        EASY_ONAIR,
        KIDS_ONAIR,
        VOD,
        SIMPLE_VOD,
        KIDS_VOD,
        UNKNOWN
    }

    /**
     * Reported through IAdResponseListener.onID3MetaDataSectionType.
     */
    public enum SectionType {
        NORMAL,
        PROGRAM,
        CM,
        CUSTOM_CM
    }

    public static final class UseAD {
        public static final String android_use_yn = "android_use_yn";
        public static final String result_yes = "Y";
        public static final String result_no = "N";
        public static final UseAD INSTANCE = new UseAD();

        private UseAD() {
        }

        /**
         * Six type strings: a pre and a mid value for each of onair, nvod and vod.
         */
        public static final class Type {
            public static final String livePre = "onairpre";
            public static final String liveMid = "onairmid";
            public static final String nvodPre = "nvodpre";
            public static final String nvodMid = "nvodmid";
            public static final String vodPre = "vodpre";
            public static final String vodMid = "vodmid";
            public static final Type INSTANCE = new Type();

            private Type() {
            }
        }
    }

    /**
     * Twenty-three event types, each with a matching callback in IMainEventListener.
     */
    private static final EventType[] MainEventTypeList = {
            EventType.FIRST_FRAME,
            EventType.IDLE,
            EventType.BEFORE_PLAY,
            EventType.PLAY,
            EventType.PAUSE,
            EventType.BEFORE_COMPLETE,
            EventType.COMPLETE,
            EventType.META,
            EventType.AD_IMPRESSION,
            EventType.AD_COMPLETE,
            EventType.AD_VIEWABLE_IMPRESSION,
            EventType.AD_PLAY,
            EventType.AD_BREAK_START,
            EventType.AD_BREAK_END,
            EventType.AD_TIME,
            EventType.AD_SKIPPED,
            EventType.MUTE,
            EventType.VOLUME,
            EventType.PIP_OPEN,
            EventType.PIP_CLOSE,
            EventType.FULLSCREEN,
            EventType.SEEK,
            EventType.SEEKED
    };

    /**
     * Fourteen event types, each with a matching callback in IAdEventListener.
     */
    private static final EventType[] AdEventTypeList = {
            EventType.IDLE,
            EventType.PLAY,
            EventType.PAUSE,
            EventType.COMPLETE,
            EventType.META,
            EventType.AD_PLAY,
            EventType.AD_PAUSE,
            EventType.AD_IMPRESSION,
            EventType.AD_VIEWABLE_IMPRESSION,
            EventType.AD_SKIPPED,
            EventType.AD_BREAK_START,
            EventType.AD_BREAK_END,
            EventType.PIP_OPEN,
            EventType.PIP_CLOSE
    };

    private Constant() {
    }

    /**
     * Returns the static array itself, not a copy, so a change made through the result is seen by
     * every later caller.
     */
    public final EventType[] getMainEventTypeList() {
        return MainEventTypeList;
    }

    /**
     * Same sharing as above: the stored array is returned directly.
     */
    public final EventType[] getAdEventTypeList() {
        return AdEventTypeList;
    }
}
