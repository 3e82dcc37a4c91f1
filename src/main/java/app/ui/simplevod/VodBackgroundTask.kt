/*
 * Runs one of three jobs chosen by kind and casts firstArg and secondArg to the types that job
 * needs, so a mismatched pair fails with ClassCastException. Kind 0 loops sending PAUSE watch
 * history. Kind 1 loads a VOD item by programId into the view model. Any other kind starts a
 * preference job and a client job, then returns without waiting for either.
 */
package app.ui.simplevod

import ads.ClientTask
import app.api.ApiCallCoroutine
import android.content.Context
import androidx.lifecycle.s0_2
import com.google.android.gms.internal.ads.bb_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.player4.CoroutineContexts
import ik.a0_2
import ik.b0_2
import kr.co.branetor.kplayer.data.newModel.WatchHistoryType
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import qa.AsyncRunner
import yi.Failure
import yi.Loading
import yi.Success
import app.prefs2.AppPreferences

class VodBackgroundTask(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val fragment = secondArg as SimpleModeVodPlayerFragment
                // Records a pause entry every minute while the scope is active
                while (scope.isActive) {
                    // The delay comes before each send, so the first entry is sent only after a
                    // full minute. Cancelling the calling coroutine also ends the loop here.
                    delay(60000L)
                    fragment.watchHistoryViewModel.sendWatchHistory(WatchHistoryType.PAUSE)
                }
            }
            1 -> {
                val programId = firstArg as String?
                val viewModel = secondArg as SimpleVODViewModel
                val errorEvent = viewModel.errorEvent
                val message = "getVodItem \ud568\uc218 \uc2e4\ud589\n programId : $programId"
                FirebaseCrashlytics.getInstance().log(message)
                // The Crashlytics log is written before this check, so a null or empty programId
                // is still recorded, and the job then returns with no API call and no event.
                if (programId.isNullOrEmpty()) {
                    return
                }
                val result = AsyncRunner.runApiCall(ApiCallCoroutine(viewModel.vodRepository, programId, null, 8))
                // Failure and Loading each log their own message and pass a different string to
                // errorEvent.i. Any other result type throws bb_2.
                when (result) {
                    is Success -> viewModel.vodItemLiveData.i(result.data)
                    is Failure -> {
                        FirebaseCrashlytics.getInstance().log("getVodItem API Error \ubc1c\uc0dd")
                        errorEvent.i("fail")
                    }
                    is Loading -> {
                        FirebaseCrashlytics.getInstance().log("getVodItem API Exception \ubc1c\uc0dd")
                        errorEvent.i("exception")
                    }
                    else -> throw bb_2()
                }
            }
            else -> {
                val context = firstArg as Context
                val preferences = secondArg as AppPreferences
                // Both launches use new scopes that are not tied to any lifecycle, and nothing
                // here keeps or cancels them.
                CoroutineScope(Dispatchers.Default).launch(
                    CoroutineContexts.launchContext,
                    block = s0_2(preferences, context, null, 2)
                )
                // Builds a client with a 30 second timeout and hands it to a background job
                val builder = a0_2()
                val unit = TimeUnit.SECONDS
                // 30 seconds converts to 30000 ms. That is above zero and below Int.MAX_VALUE, so
                // neither check throws and toInt keeps the exact value.
                val timeoutMillis = unit.toMillis(30L)
                if (timeoutMillis > Int.MAX_VALUE) {
                    throw IllegalArgumentException("timeout too large")
                }
                if (timeoutMillis == 0L) {
                    throw IllegalArgumentException("timeout too small")
                }
                builder.w = timeoutMillis.toInt()
                val client = b0_2(builder)
                CoroutineScope(Dispatchers.IO).launch(block = ClientTask(client, null, 1))
            }
        }
    }
}
