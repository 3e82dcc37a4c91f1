package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 *
 * 재생목록 인터페이스
 */
public interface Playlist extends Serializable, IBaseList<Episode> {
}
