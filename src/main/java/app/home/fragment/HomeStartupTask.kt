/*
 * Runs a home fragment's startup work as a suspend function. Mode 0 waits 500 ms. With a valid
 * user token it then launches the home list job and the first favorites page in the view model's
 * scope; with an invalid token it refreshes the token if one exists. Any other mode never returns:
 * it launches a special-report check every minute until its own coroutine is cancelled.
 */
package app.home.fragment

import androidx.lifecycle.viewModelScope
import app.kids.vod.HomeListLoadJob
import cache.AnalyticsLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment

internal class HomeStartupTask(
    private val mode: Int,
    private val fragment: HomeFragment
) {

    suspend fun run() {
        when (mode) {
            0 -> {
                delay(500)
                val appRef = KBSPlusApplication.instance
                if (KBSPlusUtil.isUserTokenValidCondition()) {
                    val userToken = AnalyticsLogger.instance.userToken
                    if (KBSPlusUtil.isUserTokenValidCondition()) {
                        val homeViewModel = fragment.viewModel
                        // Each launch is independent, so the list job and the favorites load run
                        // concurrently, and the return below does not wait for either of them.
                        homeViewModel.viewModelScope.launch(block = HomeListLoadJob(homeViewModel, userToken, 1, null, 1))
                    }
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        HomePageLoader(0, 1, viewModel).run()
                    }
                    // Returning here skips the token refresh below, which applies only when the
                    // token is invalid.
                    return
                }
                if (!AnalyticsLogger.instance.userToken.isBlank()) {
                    fragment.ssoManager.refreshToken()
                }
            }
            else -> {
                // Re-checks the special report once a minute for as long as the coroutine lives.
                while (true) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        SpecialReportLoader(0, viewModel).run()
                    }
                    // Cancelling the coroutine that runs this loop ends it at the delay. Loads
                    // already launched run in viewModelScope and are not cancelled with it.
                    delay(1 * 60000)
                }
            }
        }
    }
}
