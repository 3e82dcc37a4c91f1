package player.events;

/**
 * What the player is showing, as the ad setup reads it: a live channel (with chat, in picture
 * mode, or with no live service) or an on-demand programme (normal, free or a clip).
 */
public enum AirStatus {
    ON_AIR_CHAT,
    ON_AIR_PICTURE,
    ON_AIR_NOT,
    VOD_NORMAL,
    VOD_FREE,
    VOD_CLIP
}
