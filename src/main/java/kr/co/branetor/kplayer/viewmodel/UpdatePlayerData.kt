/*
 * Loads player data for a channel code; a null code does nothing.
 */
package kr.co.branetor.kplayer.viewmodel

internal suspend fun updatePlayerData(
    channelCode: String?,
    model: OnairCallbackScreenViewModel,
) {
    channelCode?.let {
        model.loadPlayerDataByChannelCode(it)
    }
}
