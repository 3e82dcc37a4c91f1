/*
 * Loads program lists for one of two view models, with the mode choosing which. Modes 0 and 1 pass
 * programCode, sortOption and page to HomeFragmentViewModel's clip and VOD favorites functions.
 * Any other mode queries the SimpleVODViewModel's vodRepository and logs each step to Firebase
 * Crashlytics. It then reports the outcome on that view model: the data on success, or a status of
 * "fail" or "exception".
 */
package app.home.fragment

import app.api.JsonQueryRequest
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.ui.base.BaseViewModel
import app.util.AsyncRunner
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel

internal class ProgramListLoader(
    private val mode: Int,
    private val viewModel: BaseViewModel,
    private val programCode: String,
    private val sortOption: String,
    private val page: Int
) {

    suspend fun run() {
        when (mode) {
            0 -> {
                // The casts throw ClassCastException unless modes 0 and 1 receive a
                // HomeFragmentViewModel and other modes a SimpleVODViewModel.
                val homeViewModel = viewModel as HomeFragmentViewModel
                HomeFragmentViewModel.addClipToFavorites(homeViewModel, programCode, sortOption, page)
            }
            1 -> {
                val homeViewModel = viewModel as HomeFragmentViewModel
                HomeFragmentViewModel.addVodToFavorites(homeViewModel, programCode, sortOption, page)
            }
            else -> {
                val simpleVODViewModel = viewModel as SimpleVODViewModel
                val statusState = simpleVODViewModel.status
                
                // Check and log.
                val logMessage = "getProgramList 함수 실행\n programCode : $programCode \n sortOption : $sortOption"
                // FirebaseApp.getInstance throws IllegalStateException if Firebase was never
                // initialized. A missing Crashlytics component throws NullPointerException. Either
                // one ends the load before the request is sent.
                val container = FirebaseApp.getInstance()
                val crashlyticsComp = container[FirebaseCrashlytics::class.java]
                if (crashlyticsComp == null) {
                    throw NullPointerException("FirebaseCrashlytics component is not present.")
                }
                crashlyticsComp.log(logMessage)

                val repository = simpleVODViewModel.vodRepository
                val apiCall = JsonQueryRequest(repository, page, 30, programCode, sortOption, null)
                // Suspends until the request completes, then branches on the wrapped result.
                val result = AsyncRunner.runSuspend(apiCall)

                if (result is Success) {
                    // Success hands result.data to errorMessage and leaves status untouched.
                    simpleVODViewModel.errorMessage.i(result.data)
                } else if (result is Failure) {
                    // Each outcome looks Crashlytics up again and writes its own line after the
                    // opening log message.
                    val container = FirebaseApp.getInstance()
                    val crashlyticsComp = container[FirebaseCrashlytics::class.java]
                    if (crashlyticsComp == null) {
                        throw NullPointerException("FirebaseCrashlytics component is not present.")
                    }
                    crashlyticsComp.log("getProgramList API Error 발생")
                    statusState.i("fail")
                } else {
                    // Loading is reported as "exception", the same status a thrown request would
                    // suggest. Any unknown result type throws.
                    if (result !is Loading) {
                        throw NoWhenBranchMatchedException()
                    }
                    val container = FirebaseApp.getInstance()
                    val crashlyticsComp = container[FirebaseCrashlytics::class.java]
                    if (crashlyticsComp == null) {
                        throw NullPointerException("FirebaseCrashlytics component is not present.")
                    }
                    crashlyticsComp.log("getProgramList API Exception 발생")
                    statusState.i("exception")
                }
            }
        }
    }
}
