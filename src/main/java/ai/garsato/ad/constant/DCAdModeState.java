/*
 * Two-value mode flag: player origin mode or player ad mode.
 */
package ai.garsato.ad.constant;

public enum DCAdModeState {
    PLAYER_ORIGIN_MODE,
    PLAYER_AD_MODE,
}
