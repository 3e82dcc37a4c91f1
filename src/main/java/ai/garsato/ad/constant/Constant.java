package ai.garsato.ad.constant;

import lb.j0;

/**
 * Holder of string keys, enums and event lists used across the ad module; each nested holder has a
 * private constructor and exposes only its INSTANCE.
 */
public final class Constant {
    public static final Constant INSTANCE = new Constant();

    /**
     * These values are the stored preference keys; changing one means entries saved under the old
     * key are no longer found.
     */
    public static final class PrefKBS {
        public static final String sp_user_sex = "sp_user_sex";
        public static final String sp_user_born = "sp_user_born";
        public static final PrefKBS INSTANCE = new PrefKBS();

        private PrefKBS() {
        }
    }

    /**
     * Keys read by ID3MetaDataConverter. LIVE and NVOD hold the top-level key names "value" and
     * "privateData" that pick the payload layout; they are not payload values.
     */
    public static final class ID3MetaData {
        public static final String mediaTime = "mediaTime";
        public static final String startTime = "startTime";
        public static final String stopTime = "stopTime";
        public static final String programId = "programId";
        public static final String sectionType = "sectionType";
        public static final String section = "section";
        public static final String programName = "programName";
        public static final String LIVE = "value";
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
     * Differs from AdEventTypeList: AD_PAUSE appears only in the ad list, while entries such as
     * FIRST_FRAME, SEEK and VOLUME appear only here.
     */
    private static final j0[] MainEventTypeList = {
            j0.FIRST_FRAME,
            j0.IDLE,
            j0.BEFORE_PLAY,
            j0.PLAY,
            j0.PAUSE,
            j0.BEFORE_COMPLETE,
            j0.COMPLETE,
            j0.META,
            j0.AD_IMPRESSION,
            j0.AD_COMPLETE,
            j0.AD_VIEWABLE_IMPRESSION,
            j0.AD_PLAY,
            j0.AD_BREAK_START,
            j0.AD_BREAK_END,
            j0.AD_TIME,
            j0.AD_SKIPPED,
            j0.MUTE,
            j0.VOLUME,
            j0.PIP_OPEN,
            j0.PIP_CLOSE,
            j0.FULLSCREEN,
            j0.SEEK,
            j0.SEEKED
    };

    private static final j0[] AdEventTypeList = {
            j0.IDLE,
            j0.PLAY,
            j0.PAUSE,
            j0.COMPLETE,
            j0.META,
            j0.AD_PLAY,
            j0.AD_PAUSE,
            j0.AD_IMPRESSION,
            j0.AD_VIEWABLE_IMPRESSION,
            j0.AD_SKIPPED,
            j0.AD_BREAK_START,
            j0.AD_BREAK_END,
            j0.PIP_OPEN,
            j0.PIP_CLOSE
    };

    private Constant() {
    }

    /**
     * Returns the shared array itself, so callers must not write to it.
     */
    public final j0[] getMainEventTypeList$ad_module() {
        return MainEventTypeList;
    }

    public final j0[] getAdEventTypeList$ad_module() {
        return AdEventTypeList;
    }
}
