/*
 * Holds string values for program search requests: a target name and two sort options, by date or
 * by score. Companion is an empty holder reached through the static field.
 */
package kr.co.branetor.kplayer.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchConstant {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String KEY_SEARCH_PROGRAM_PARAM_TARGET = "program_myk";
    public static final String KEY_SEARCH_PROGRAM_PARAM_SORT_OPTION_DATE = "date";
    public static final String KEY_SEARCH_PROGRAM_PARAM_SORT_OPTION_SCORE = "score";
}
