/*
 * Runs one of two requests for KidsVodPlayerCallbackScreenViewModel, selected by delayMs. When
 * delayMs is 0 it sends reportVod(initialDelay, "vod", delay). Any other value fetches
 * getHistory(initialDelay, delay). Failures pass true to a status or loading live-data field
 * through i.
 */
package app.kids.vod

import cache.AnalyticsLogger
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel
import app.vod.adapter.HostBridge
import kotlin.coroutines.cancellation.CancellationException

class ReportStatusJob internal constructor(private val instance: KidsVodPlayerCallbackScreenViewModel, private val initialDelay: String, private val delay: String, private val delayMs: Int) {
    suspend fun run() {
        when (delayMs) {
            0 -> {
                val statusLiveData = instance.statusLiveData
                try {
                    val response = instance.apiRepository.api.reportVod(initialDelay,  "vod", delay)
                    if (response.status.isSuccess) {
                        val contentLiveData = instance.contentLiveData
                        contentLiveData.i(response.body)
                        // Returning here is the only way to skip the logout below, so every failed
                        // report that is not cancelled ends in a logout.
                        return
                    } else {
                        if (response.status.code == 422) {
                            // Status 422 is also logged as an analytics event before the failure
                            // flag is set.
                            AnalyticsLogger.logEvent(
                                null,
                                "status_code_422"
                            )
                        }
                        statusLiveData.i(true)
                    }
                } catch (e: CancellationException) {
                    // A cancelled report rethrows, so no flag is set and no logout happens.
                    throw e
                } catch (e: Exception) {
                    statusLiveData.i(true)
                }
                try {
                    // Exceptions from logout are swallowed so they do not escape run.
                    HostBridge().logout()
                } catch (e: Exception) {

                }
            }
            else -> {
                val loadingLiveData = instance.loadingLiveData
                try {
                    val response = instance.historyRepository.api.getHistory(initialDelay, delay)
                    if (response.status.isSuccess) {
                        instance.historyLiveData.i(response.body)
                    } else {
                        loadingLiveData.i(true)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    loadingLiveData.i(true)
                }
            }
        }
    }
}
