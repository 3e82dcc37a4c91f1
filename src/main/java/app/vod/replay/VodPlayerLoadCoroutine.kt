/*
 * Suspend extensions on VodPlayerCallbackScreenViewModel each run one request through
 * AsyncRunner.execute and pass its data on through one state holder only on Success. Failure and
 * Loading results do nothing, with no retry. Channel code and pending title are read from shared
 * CastPlaybackContext when the call is built.
 */
package app.vod.replay

import api.Failure
import api.Loading
import api.Success
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import playback.CastPlaybackContext
import app.api.ApiCallCoroutine
import app.api.ChannelListCall
import runner.AsyncRunner

suspend fun VodPlayerCallbackScreenViewModel.checkNewsBreak() {
    // A null hasAlerts is passed on as false.
    when (val call = AsyncRunner.execute(ChannelListCall(settingsSource, null, 5))) {
        is Success -> newsBreakState.value.i(
            NewsBreakCheck(call.data.text, call.data.hasAlerts ?: false)
        )
        is Failure, is Loading -> Unit
    }
}

suspend fun VodPlayerCallbackScreenViewModel.loadLiveState() {
    when (val call = AsyncRunner.execute(ApiCallCoroutine(listRepository, "151434", null, 6))) {
        is Success -> liveState.i(call.data)
        is Failure, is Loading -> Unit
    }
}

suspend fun VodPlayerCallbackScreenViewModel.loadClipList() {
    when (val call = AsyncRunner.execute(ChannelListCall(clipRepository, null, 0))) {
        is Success -> clipListState.i(call.data)
        is Failure, is Loading -> Unit
    }
}

suspend fun VodPlayerCallbackScreenViewModel.loadNonBroadcastItems() {
    // The Crashlytics breadcrumb is logged before the request, so it is recorded even when the
    // call fails.
    FirebaseCrashlytics.getInstance().log("getNonBroadcastListItem 함수 실행")
    when (val call = AsyncRunner.execute(ApiCallCoroutine(tokenSource, CastPlaybackContext.channelCode, null, 3))) {
        is Success -> {
            ioDispatcher.value.i(call.data)
        }

        is Failure, is Loading -> Unit
    }
}

suspend fun VodPlayerCallbackScreenViewModel.loadReplayState() {
    // else covers Failure and Loading alike.
    when (val call = AsyncRunner.execute(ApiCallCoroutine(listRepository, CastPlaybackContext.pendingTitle, null, 6))) {
        is Success -> replayState.i(call.data)
        else -> Unit
    }
}
