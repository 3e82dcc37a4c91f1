/*
 * Gathers string key constants for home sections: typed sections with their rank variants, weekly
 * lists, hashtags, continued and liked items, banners, native ads, a popup and a promotion. The
 * nested Companion has no members.
 */
package kr.co.branetor.kplayer.normal.home;

public final class HomeConstant {

    public final static String KEY_TYPE_1 = "kbsplus_type1";
    public final static String KEY_TYPE_2 = "kbsplus_type2";
    public final static String KEY_TYPE_2_RANK = "kbsplus_type2_rank";
    public final static String KEY_TYPE_3 = "kbsplus_type3";
    public final static String KEY_TYPE_4 = "kbsplus_type4";
    public final static String KEY_TYPE_4_RANK = "kbsplus_type4_rank";
    public final static String KEY_WEEKLY_YOUTUBE = "kbsplus_weekly_youtube";
    public final static String KEY_WEEKLY_CLIP = "kbsplus_weekly_clip";
    public final static String KEY_HASHTAG = "kbsplus_hashtag";

    /**
     * The name and the value of this constant use different words, so match on the value.
     */
    public final static String KEY_NON_BROAD = "kbsplus_mediafactory";

    public final static String KEY_HOME_CONTINUED  = "kbsplus_continued";
    public final static String KEY_HOME_LIKE = "kbsplus_like";
    public final static String KEY_HOME_BANNER_1 = "kbsplus_banner_ad";
    public final static String KEY_HOME_AD_NATIVE = "kbsplus_ad_native";
    public final static String KEY_POP_UP = "kbsplus_banner_popup";
    public final static String KEY_PROMOTION = "kbsplus_main_promotion";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
