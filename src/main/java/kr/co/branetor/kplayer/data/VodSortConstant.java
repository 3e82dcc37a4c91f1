/*
 * Holds two sort-order string constants for program searches, last and sequence, plus an empty
 * Companion reached through the static field.
 */
package kr.co.branetor.kplayer.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VodSortConstant {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String KEY_SEARCH_PROGRAM_LAST = "last";
    public static final String KEY_SEARCH_PROGRAM_SEQUENCE = "sequence";
}
