/*
 * Holds one main menu entry in string fields, turning the use and userinfo strings into booleans
 * and a missing URL into an empty string. Setters cover code, order, name, URL, target, use and
 * the submenu list; the images and userinfo have none.
 */
package kr.co.branetor.kplayer.dto;

import java.util.List;

public class MainMenuV3 implements MainMenu {
    private static final long serialVersionUID = 4675036701142608557L;
    private static final String ON = "on";
    private String code;
    private String order;
    private String name;
    private String url;
    private String target;
    private String img_on;
    private String img_off;
    private String img_switch_on_off;
    private String use;
    private List<SubMenuV3> submenu;
    private String userinfo;

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getOrder() {
        return this.order;
    }

    @Override
    public boolean getUse() {
        // True only for exactly 'on', case-sensitive: 'ON', 'off' or null gives false.
        return ON.equals(this.use);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getUrl() {
        // Never null: an unset or empty url gives ''.
        return this.url != null && this.url.length()>0? this.url :"";
    }

    @Override
    public String getTarget() {
        return this.target;
    }

    @Override
    public List<? extends SubMenu> getSubMenu() {
        return submenu;
    }

    @Override
    public String getImgOn() {
        return this.img_on;
    }

    @Override
    public String getImgOff() {
        return this.img_off;
    }

    @Override
    public String getImgSwitchOnOff() {
        return this.img_switch_on_off;
    }

    /**
     * Returns the same list as getSubMenu, typed as SubMenuV3 for code that needs the concrete
     * class.
     */
    public List<SubMenuV3> getSubmenu() {
        return submenu;
    }

    @Override
    public boolean getUserInfo() {
        // True only for exactly lower-case 'y'; 'Y', empty or null gives false.
        return userinfo!= null && userinfo.length()>0 && userinfo.equals("y") ? true : false;
    }


    public void setSubmenu(List<SubMenuV3> submenu) {
        this.submenu = submenu;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Stores the raw string; getUse reports true only when it is 'on'.
     */
    public void setUse(String use) {
        this.use = use;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
