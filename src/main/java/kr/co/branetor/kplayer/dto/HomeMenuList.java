package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * <pre>
 * kr.co.branetor.kplayer.dto
 * HomeMenuList.java
 * </pre>
 */
public interface HomeMenuList extends IBaseList<HomeMenu>, Serializable {
}
