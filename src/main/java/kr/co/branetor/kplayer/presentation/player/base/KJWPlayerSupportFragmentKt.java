/*
 * Holds two private constant keys, one named for the player type and one for the player
 * configuration.
 */
package kr.co.branetor.kplayer.presentation.player.base;

public final class KJWPlayerSupportFragmentKt {
    private static final String ARG_PLAYER_TYPE = "PLAYER_TYPE";
    private static final String ARG_PLAYER_CONFIG = "PLAYER_CONFIG";
}
