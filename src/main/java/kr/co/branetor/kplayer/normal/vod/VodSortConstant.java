/*
 * String constants for the program search sort keys "last" and "sequence", alongside an empty
 * companion holder.
 */
package kr.co.branetor.kplayer.normal.vod;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VodSortConstant {
  public static final String KEY_SEARCH_PROGRAM_LAST = "last";

  public static final String KEY_SEARCH_PROGRAM_SEQUENCE = "sequence";

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    private Companion() {
    }

    /**
     * Called with null by the Companion field initializer; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
