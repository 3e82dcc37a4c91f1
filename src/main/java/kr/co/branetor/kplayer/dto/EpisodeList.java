/*
 * Binds the IBaseList contract to Episode items and makes it serializable.
 */
package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

public interface EpisodeList extends Serializable, IBaseList<Episode>{

}
