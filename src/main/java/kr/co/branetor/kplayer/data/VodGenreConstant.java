/*
 * Defines eight genre strings, from drama to general, as public static constants for program
 * search keys. The nested Companion has no members besides its constructors.
 */
package kr.co.branetor.kplayer.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VodGenreConstant {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * This public overload ignores its marker argument and calls the private constructor; the
         * static Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String KEY_SEARCH_PROGRAM_DRAMA = "drama";
    public static final String KEY_SEARCH_PROGRAM_ENTERTAINMENT = "entertainment";
    public static final String KEY_SEARCH_PROGRAM_DOCU = "docu";
    public static final String KEY_SEARCH_PROGRAM_MUSIC = "music";
    public static final String KEY_SEARCH_PROGRAM_SPORT = "sport";
    public static final String KEY_SEARCH_PROGRAM_CHILD = "child";
    public static final String KEY_SEARCH_PROGRAM_SPECIAL = "special";
    public static final String KEY_SEARCH_PROGRAM_GENERAL = "general";
}
