/*
 * Groups string keys for home-screen sections, pop-ups, promotion, hashtags, type layouts and
 * weekly lists as public static constants. The nested Companion has no members and only supplies
 * the static Companion instance.
 */
package kr.co.branetor.kplayer.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeConstant {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument and delegates to the private constructor; the static
         * field above calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String KEY_HOME_BANNER_1 = "kbsplus_banner_ad";
    public static final String KEY_HOME_CONTINUED = "kbsplus_continued";
    public static final String KEY_HOME_LIKE = "kbsplus_like";
    public static final String KEY_HOME_AD_NATIVE = "kbsplus_ad_native";

    public static final String KEY_POP_UP = "kbsplus_banner_popup";
    public static final String KEY_PROMOTION = "kbsplus_main_promotion";
    public static final String KEY_HASHTAG = "kbsplus_hashtag";

    public static final String KEY_NON_BROAD = "kbsplus_mediafactory";

    /**
     * Each layout type has its own key, and types 2 and 4 also have a separate rank variant.
     */
    public static final String KEY_TYPE_1 = "kbsplus_type1";
    public static final String KEY_TYPE_2 = "kbsplus_type2";
    public static final String KEY_TYPE_2_RANK = "kbsplus_type2_rank";
    public static final String KEY_TYPE_3 = "kbsplus_type3";
    public static final String KEY_TYPE_4 = "kbsplus_type4";
    public static final String KEY_TYPE_4_RANK = "kbsplus_type4_rank";

    public static final String KEY_WEEKLY_CLIP = "kbsplus_weekly_clip";
    public static final String KEY_WEEKLY_YOUTUBE = "kbsplus_weekly_youtube";
}
