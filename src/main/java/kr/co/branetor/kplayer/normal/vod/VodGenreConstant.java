/*
 * Defines eight string constants whose values are lowercase genre keys. The nested Companion class
 * has a private constructor and no members, so its single static instance carries no state.
 */
package kr.co.branetor.kplayer.normal.vod;

public final class VodGenreConstant {
    public static final String KEY_SEARCH_PROGRAM_DRAMA = "drama";
    public static final String KEY_SEARCH_PROGRAM_DOCU = "docu";
    public static final String KEY_SEARCH_PROGRAM_SPORT = "sport";
    public static final String KEY_SEARCH_PROGRAM_ENTERTAINMENT = "entertainment";
    public static final String KEY_SEARCH_PROGRAM_CHILD = "child";
    public static final String KEY_SEARCH_PROGRAM_GENERAL = "general";
    public static final String KEY_SEARCH_PROGRAM_MUSIC = "music";
    public static final String KEY_SEARCH_PROGRAM_SPECIAL = "special";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
