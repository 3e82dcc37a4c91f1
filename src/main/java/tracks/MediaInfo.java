package tracks;

/**
 * Written from its callers: the media info a player provider hands out (player2.PlayerControl's
 * getMediaInfo). No caller reads a member of it, so it has none; the web-player bridge returns null.
 */
public class MediaInfo {
}
