/*
 * Holds two private string constants and nothing else.
 */
package kr.co.branetor.kplayer.normal.home;

public final class HomeFragmentKt {
    private static final String ARG_PARAM1 = "arg_param1";
    private static final String ARG_PARAM2 = "arg_param2";
}
