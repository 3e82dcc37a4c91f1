package app.playback;

/**
 * What the player holds now (PlaybackSession.playerState): nothing, a VOD episode, a clip, a
 * non-broadcast item or a prime (paid) VOD.
 */
public enum ContentType {
    NULL,
    VOD,
    CLIP,
    NON_BROAD,
    PRIME
}
