/*
 * Player operations a bridge exposes: media info, provider id and subtitle track selection.
 */
package player2;

import tracks.MediaInfo;

public interface PlayerControl {
    MediaInfo getMediaInfo();
    String getProviderId();
    void setSubtitlesTrack(int index);
}
