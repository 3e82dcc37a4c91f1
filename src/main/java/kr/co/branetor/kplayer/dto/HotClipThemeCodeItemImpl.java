/*
 * Holds one theme as a code and a display name in public fields, which the two getters return
 * unchanged.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public class HotClipThemeCodeItemImpl implements HotClipThemeCodeItem, Serializable{
    private static final long serialVersionUID = 2091328894215292150L;
    public HotClipThemeCodeItemImpl(){}
    @Override
    public String getTheme_code() { return theme_code; }

    @Override
    public String getTheme_name() { return theme_name; }

    public String theme_code;
    public String theme_name;
}
