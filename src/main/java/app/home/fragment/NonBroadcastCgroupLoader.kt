/*
 * Fetches the admin home data through the view model's homeRepository and stores the first API URL
 * found in it in PlaybackSession.lastUrl. The lookup goes from cgroupData to the first section,
 * then its first data entry, then that entry's first api item. A null or empty value at any step
 * leaves lastUrl as it was. Failure and Loading results are ignored.
 */
package app.home.fragment

import app.api.ServiceCallCoroutine
import app.playback.PlaybackSession
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.util.AsyncRunner
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel

internal class NonBroadcastCgroupLoader(private val viewModel: HomeFragmentViewModel) {

    suspend fun run() {
        val apiCall = ServiceCallCoroutine(viewModel.homeRepository, null, 1)
        val result = AsyncRunner.runSuspend(apiCall)

        if (result is Success) {
            // The cast throws ClassCastException if the success payload is not an AdminHomeEntity.
            val body = result.data as AdminHomeEntity

            val cgroupData = body.cgroupData
            var url: String? = null

            val section = cgroupData?.section

            if (section != null) {
                // getOrNull tolerates empty section, data and api lists.
                val firstSection = section.getOrNull(0)
                if (firstSection != null) {
                    val dataOuter = firstSection.data
                    if (dataOuter != null) {
                        val dataInner = dataOuter.getOrNull(0)
                        if (dataInner != null && dataInner.api != null) {
                            val apiItem = dataInner.api!!.getOrNull(0)
                            if (apiItem != null) {
                                url = apiItem.url
                            }
                        }
                    }
                }
            }

            // A null url keeps the earlier lastUrl rather than clearing it.
            if (url != null) {
                PlaybackSession.lastUrl = url
            }

        } else {
            if (!(result is Failure) && !(result is Loading)) {
                // A result that is not Success, Failure or Loading throws here instead of being
                // ignored.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
