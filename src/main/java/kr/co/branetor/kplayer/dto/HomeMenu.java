package kr.co.branetor.kplayer.dto;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * HomeMenu.java
 * </pre>
 */
public interface HomeMenu extends IBaseItem {
}
