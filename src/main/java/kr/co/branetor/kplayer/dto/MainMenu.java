/*
 * Declares a main menu entry: code, order, name, URL, target, submenus, on, off and switch images,
 * and two boolean flags for use and user info.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;
import java.util.List;

public interface MainMenu extends Serializable {

    public String getCode();
    public String getOrder();
    public String getName();
    public String getUrl();
    public String getTarget();
    public List<? extends SubMenu> getSubMenu();
    public String getImgOn();
    public String getImgOff();
    public String getImgSwitchOnOff();
    public boolean getUse();
    public boolean getUserInfo();
}
