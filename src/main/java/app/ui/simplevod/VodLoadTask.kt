/*
 * Runs one of two API calls through AsyncRunner for a SimpleVODViewModel. Kind 0 requests data
 * through playerRepository and passes it to vodDescription. Any other kind requests content for
 * the current PlaybackSession VOD item and passes it to vodDuration.
 */
package app.ui.simplevod

import app.vod.adapter.HostBridge
import com.google.android.gms.internal.ads.bb_2
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel
import qa.AsyncRunner
import yi.Failure
import yi.Loading
import yi.Success
import app.api.ChannelListCall
import app.api.ProgramContentCall
import cache.AnalyticsLogger
import app.playback.PlaybackSession

class VodLoadTask(
    private val kind: Int,
    private val viewModel: SimpleVODViewModel
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val result = AsyncRunner.runApiCall(ChannelListCall(viewModel.playerRepository, null, 0))
                // Failure and Loading are ignored, so nothing reaches vodDescription in those
                // cases. Any other result type throws bb_2.
                when (result) {
                    is Success -> viewModel.vodDescription.i(result.data)
                    is Failure -> {
                    }
                    is Loading -> {
                    }
                    else -> throw bb_2()
                }
            }

            else -> {
                // If vodItem or its programId is null, the elvis return leaves run before any call
                // is made. Failure and Loading both call logout on a new HostBridge.
                when (val result = AsyncRunner.runApiCall(
                    ProgramContentCall(
                        viewModel.errorRepository,
                        AnalyticsLogger.getInstance().getId(),
                        "vod",
                        PlaybackSession.vodItem?.programId ?: return,
                        null,
                        1
                    )
                )) {
                    is Success -> viewModel.vodDuration.i(result.data)
                    is Failure -> HostBridge().logout()
                    is Loading -> HostBridge().logout()
                    else -> throw bb_2()
                }
            }
        }
    }
}
