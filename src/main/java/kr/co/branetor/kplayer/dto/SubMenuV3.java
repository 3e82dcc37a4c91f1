/*
 * Settings submenu entry read from the response: code, name, order, page URL and user-info flag
 * are returned as strings, and the use flag is turned into a boolean.
 */
package kr.co.branetor.kplayer.dto;

/**
 * 셋팅 서브메뉴.
 * 
 */
public class SubMenuV3 implements SubMenu {

	// {
	// "code": "01",
	// "use": "on",
	// "order": "1",
	// "name": "즐겨찾기"
	// },

	private static final long serialVersionUID = -1214698451803197858L;
	private final static String ON = "on";
	private String code;
	private String use;
	private String order;
	private String name;
	private String url;
	private String userinfo;

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getOrder() {
		return order;
	}

	@Override
	public boolean getUse() {
		// True only for the exact lowercase "on". For example, "ON", "off" or a missing value all
		// give false, and a null use is handled by calling equals on the constant.
		return ON.equals(use);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getUserinfo() {
		return userinfo;
	}

}
