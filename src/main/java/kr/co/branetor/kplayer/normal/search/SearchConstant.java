/*
 * String values for program search requests: two sort options, by date or by score, and a search
 * target. The Companion holder has no members.
 */
package kr.co.branetor.kplayer.normal.search;

public final class SearchConstant {
  public static final Companion Companion = new Companion();

  public static final String KEY_SEARCH_PROGRAM_PARAM_SORT_OPTION_DATE = "date";

  public static final String KEY_SEARCH_PROGRAM_PARAM_SORT_OPTION_SCORE = "score";

  public static final String KEY_SEARCH_PROGRAM_PARAM_TARGET = "program_myk";

  public static final class Companion {
    private Companion() {}
  }
}
