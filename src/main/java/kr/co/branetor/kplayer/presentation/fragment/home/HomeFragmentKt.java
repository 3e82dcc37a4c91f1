/*
 * Holds two private string constants shaped as fragment argument keys.
 */
package kr.co.branetor.kplayer.presentation.fragment.home;

public final class HomeFragmentKt {

    private static final String ARG_PARAM1 = "arg_param1";

    private static final String ARG_PARAM2 = "arg_param2";
}
