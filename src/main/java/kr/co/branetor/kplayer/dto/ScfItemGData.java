/*
 * Holds one public theme-name string, readable directly or through its getter.
 */
package kr.co.branetor.kplayer.dto;

public class ScfItemGData {
    public String getMyk_theme_name() {
        return myk_theme_name;
    }

    public String myk_theme_name;

}
