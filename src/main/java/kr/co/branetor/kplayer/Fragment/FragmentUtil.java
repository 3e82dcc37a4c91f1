/*
 * String keys naming fragment screens: FullMenuFragment's manager tag and the targets it passes to
 * GNBBaseFragment.onLoadFragment.
 */
package kr.co.branetor.kplayer.Fragment;

public class FragmentUtil {
    public static final String FRAGMENT_FULL_MENU = "FULLMENU";
    public static final String FRAGMENT_FULL_MENU_SETTING = "FULLMENUSETTING";
    public static final String FRAGMENT_WEBVIEW = "WEBVIEW";
    public static final String FRAGMENT_WEBVIEW2 = "WEBVIEW2";
    public static final String FRAGMENT_PLAYER = "PLAYER";

}
