package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 서브 메뉴 데이터 규격.
 * 
 */
public interface SubMenu extends Serializable {

	/**
	 * 코드.
	 * 
	 * @return {@link String}
	 */
	String getCode();

	/**
	 * 명.
	 * 
	 * @return {@link String}
	 */
	String getName();

	/**
	 * 순서.
	 * 
	 * @return {@link String}
	 */
	String getOrder();

	/**
	 * 사용 여부.
	 * 
	 * @return true: on, false: off
	 */
	boolean getUse();

	/** The page a submenu of the full menu opens. */
	String getUrl();

	/** "y" when the page is sent the member's info. */
	String getUserinfo();
}
