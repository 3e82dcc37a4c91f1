/*
 * Runs one view-model action picked by the integer state given at construction: load channels,
 * publish a breaking-news check, fetch the schedule and then play, or only play.
 */
package app.onair

import kotlinx.coroutines.CoroutineScope
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck
import kr.co.branetor.kplayer.data.newModel.SpecialReport
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel
import app.api.ChannelListCall
import result.Failure
import result.Loading
import result.Success
import runner.AsyncRunner
import androidx.lifecycle.MutableLiveData

internal class OnairCallbackTask(
    private val viewModel: OnairCallbackScreenViewModel,
    private val state: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            0 -> OnairCallbackScreenViewModel.loadChannels(viewModel)
            1 -> {
                // Only a Success result updates onConfigReady; Failure and Loading leave it
                // unchanged.
                when (val result = AsyncRunner.safeCall(ChannelListCall(viewModel.dispatchers, null, 5))) {
                    is Success -> {
                        // The value is treated as a SpecialReport, and a null hasAlerts becomes
                        // false in the posted NewsBreakCheck.
                        val report = result.value as SpecialReport
                        (viewModel.onConfigReady.value as MutableLiveData<Any?>).setValue(
                            NewsBreakCheck(report.text, report.hasAlerts ?: false)
                        )
                    }
                    is Failure, is Loading -> Unit
                }
            }
            // State 2 fetches the schedule before selecting the video, and any other state not
            // listed above only selects and plays.
            2 -> {
                OnairCallbackScreenViewModel.fetchSchedule(viewModel)
                viewModel.selectVideoAndPlay()
            }
            else -> viewModel.selectVideoAndPlay()
        }
    }
}
