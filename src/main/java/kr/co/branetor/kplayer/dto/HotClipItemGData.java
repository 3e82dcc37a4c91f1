package kr.co.branetor.kplayer.dto;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * HotClipItemGData.java
 * </pre>
 */
public class HotClipItemGData {
	/**
	 * 타이틀
	 */
	public String title;

	/**
	 * The field is public, so it can be read or written without this getter.
	 */
	public String getTitle(){
		return title;
	}
}
