/*
 * Defines string keys and values for ad channel parameters, grouped into a Key holder and a Value
 * holder, each with a private constructor and a static INSTANCE. Every value is a plain string, so
 * any comparison against them is by exact text.
 */
package ai.garsato.ad.constant;

public final class DCAdChannel {
    public static final DCAdChannel INSTANCE = new DCAdChannel();

    private DCAdChannel() {
    }

    /**
     * Each key constant's string equals its own field name, so the constant and the text it
     * produces read the same.
     */
    public static final class Key {
        public static final String mobile_ad_yn = "mobile_ad_yn"; //모바일 광고 여부
        public static final String media_type = "media_type";   //미디어 타입
        public static final String channel_code = "channel_code"; //채널코드
        public static final String smr = "smr";
        public static final String smr_category = "smr_category";      //카테고리
        public static final String smr_channelid = "smr_channelid";    //채널 아이디
        public static final String smr_programid = "smr_programid";    //프로그램 아이디
        public static final String smr_section = "smr_section";      //섹션 아이디
        public static final String smr_cpid = "smr_cpid";         //Cp ID
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }

    /**
     * Holds two kinds of value: media-type words such as TV and RADIO, and channel codes that are
     * digits, letter-digit mixes or lower-case words. All are strings, so a code such as 11 is
     * text, never the number eleven.
     */
    public static final class Value {
        public static final String TV = "TV";
        public static final String RADIO = "RADIO";
        public static final String CC = "CC";
        public static final String BORA = "BORA";
        public static final String PREVIEW = "PREVIEW";
        public static final String KBS1_TV = "11";  //1TV
        public static final String KBS2_TV = "12";  //2TV
        public static final String KBS_NEWS_TV = "81";
        public static final String KBS_N_DRAMA_TV = "N91";
        public static final String KBS_N_W_TV = "N94";
        public static final String KBS_N_JOY_TV = "N93";
        public static final String KBS_N_KIDS_TV = "N96";
        public static final String KBS_WORLD_TV = "14";
        public static final String KBS_WORLD_RADIO = "I92";
        public static final String KBS1_RADIO = "21";  //라디오 1TV
        public static final String KBS2_RADIO = "22";  //라디오 2TV
        /**
         * This name differs from the next only by a double underscore, yet the two hold different
         * codes, 23 and 24.
         */
        public static final String KBS1__FM_RADIO = "23";
        public static final String KBS1_FM_RADIO = "24";
        public static final String KBS2_FM_RADIO = "25";
        public static final String KBS_DOKDO_RADIO = "cctv01";
        public static final String KBS_WORLD_MULTILINGUAL_RADIO = "wink11";
        public static final Value INSTANCE = new Value();

        private Value() {
        }
    }
}
