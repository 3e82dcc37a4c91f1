/*
 * Declares two string constants visible only inside this file.
 */
package kr.co.branetor.kplayer.presentation.widget.player.base

private const val ARG_PLAYER_CONFIG = "PLAYER_CONFIG"
private const val ARG_PLAYER_TYPE = "PLAYER_TYPE"
