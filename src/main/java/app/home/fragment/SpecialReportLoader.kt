/*
 * Mode 0 fetches the special report through the view model's dataSource and publishes it as a
 * NewsBreakCheck on newsBreakChecker. Other modes delegate to
 * HomeFragmentViewModel.loadHomeContents. HomeStartupTask runs mode 0 once a minute, so each
 * successful poll republishes the current report.
 */
package app.home.fragment

import app.api.ChannelListCall
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.util.AsyncRunner
import kr.co.branetor.kplayer.data.newModel.NewsBreakCheck
import kr.co.branetor.kplayer.data.newModel.SpecialReport
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel

internal class SpecialReportLoader(private val mode: Int, private val viewModel: HomeFragmentViewModel) {

    suspend fun run() {
        when (mode) {
            0 -> {
                val apiCall = ChannelListCall(viewModel.dataSource, null, 5)
                val result = AsyncRunner.runSuspend(apiCall)

                if (result is Success) {
                    // The cast throws ClassCastException if the payload is not a SpecialReport.
                    val specialReport = result.data as SpecialReport

                    val hasAlerts = specialReport.hasAlerts
                    // A null hasAlerts is published as false, so observers always get a non-null
                    // flag along with the report text.
                    viewModel.newsBreakChecker.i(
                        NewsBreakCheck(
                            specialReport.text,
                            hasAlerts ?: false
                        )
                    )
                } else {
                    // Failure and Loading leave newsBreakChecker unchanged, so observers keep the
                    // last published report until the next poll.
                    if (!(result is Failure) && !(result is Loading)) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                HomeFragmentViewModel.loadHomeContents(viewModel)
            }
        }
    }
}
