package kr.co.branetor.kplayer.dto;

import java.io.Serializable;

/**
 * 플레이어에서 사용되는 데이터 인터페이스
 */
public interface PlayerData extends Serializable, IBaseItem {
    /**
     * PlaylistItemV3 returns itself here.
     */
    Episode getCurrentEpisode();
    boolean isVideo();
    String getTitle();
    String getSubTitle();

    /** The comment board of the data: its current episode's. */
    default String getBoardCode() {
        Episode episode = getCurrentEpisode();
        return episode != null && episode != this ? episode.getBoardCode() : null;
    }
}
