/*
 * Runs one of three minute-paced loops for the on-air player fragment, chosen by kind: 0 reports
 * watch history, 1 reloads channels once the current programme's end time has passed, and any
 * other value refreshes the seek bar. Each loop stops when the passed scope is no longer active or
 * when its coroutine is cancelled during delay.
 */
package app.onair2

import androidx.lifecycle.viewModelScope
import app.playback.PlaybackSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel
import util.PlayerReasonUtil

class OnairPollingTask(private val fragment: SimpleOnairPlayerFragment, private val kind: Int) {

    suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> sendWatchHistoryLoop(scope)
            1 -> updateChannelLoop(scope)
            else -> updateSeekBarLoop(scope)
        }
    }

    // Reports the "watching" state once a minute while the scope is active.
    private suspend fun sendWatchHistoryLoop(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes before the report, so the first ING report goes out one minute after
            // the loop starts.
            delay(60_000)
            FirebaseCrashlytics.getInstance().log("시청이력 ING 보낸다~")
            fragment.watchHistoryViewModel.sendWatchHistory(WatchHistoryType.ING)
        }
    }

    // Reloads the channels once the current programme has ended.
    private suspend fun updateChannelLoop(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(60_000)
            FirebaseCrashlytics.getInstance().log("채널 업댓!")
            FirebaseCrashlytics.getInstance().log("handleUpdateChannel 함수 실행")
            // Both fields must be exactly eight characters long; otherwise this round is skipped
            // and the check runs again a minute later.
            if (PlaybackSession.currentOnairItem?.planned_date?.length == 8 &&
                PlaybackSession.currentOnairItem?.time_end?.length == 8
            ) {
                val now: Long = Calendar.getInstance().timeInMillis
                // The end time is built from the eight-character planned_date plus the first four
                // characters of time_end, which makes a twelve-character string for
                // getTimeInMillis.
                val end: Long = KBSPlusUtil.getTimeInMillis(
                    PlaybackSession.currentOnairItem?.planned_date?.substring(0, 8) +
                        PlaybackSession.currentOnairItem?.time_end?.substring(0, 4)
                )
                if (now > end) {
                    val vm: SimpleOnairViewModel = fragment.viewModel
                    // Any earlier job stored in channelLoadJob is cancelled before the new one
                    // replaces it, so loads started here do not overlap. The reload repeats every
                    // minute while the current item's end stays in the past.
                    vm.channelLoadJob?.cancel()
                    vm.channelLoadJob = vm.viewModelScope.launch {
                        OnairChannelLoader(vm).load()
                    }
                }
            }
        }
    }

    // Moves the seek bar along with the current programme once a minute.
    private suspend fun updateSeekBarLoop(scope: CoroutineScope) {
        while (scope.isActive) {
            FirebaseCrashlytics.getInstance().log("식바 업댓 한다~")
            val start: String = PlaybackSession.currentOnairItem?.time_start ?: "00000000"
            val end: String = PlaybackSession.currentOnairItem?.time_end ?: "00000000"
            val values: Array<Int> = KBSPlusUtil.getOnairContentSeekBarUiValues(start, end)
            // Only a two-element result is applied: the first value becomes the seek bar max and
            // the second becomes its progress.
            if (values.size != 0 && values.size == 2) {
                PlayerReasonUtil.controllerBinding(fragment).seekbar.max = values[0]
                fragment.parentOnairFragment.controllerView.mBinding.seekbar.progress = values[1]
            }
            // Waiting after the update means the bar is set as soon as the loop starts, unlike the
            // other two loops.
            delay(60_000)
        }
    }
}
