/*
 * Fetches ad-control data for KidsVodPlayerCallbackScreenViewModel. When initialDelay is 0 it
 * calls fetchAdControl; any other value calls fetchAdControlV2. Each branch hands the result to a
 * different live-data field of the view model through i.
 */
package app.kids.vod

import kr.co.branetor.kplayer.data.newModel.AdControlEntity
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel

class AdControlJob internal constructor(private val instance: KidsVodPlayerCallbackScreenViewModel, private val initialDelay: Int) {
    suspend fun run() {
        when (initialDelay) {
            0 -> {
                val resultLiveData = instance.adControlLiveData
                try {
                    val response = instance.apiService.fetchAdControl()
                    if (response.status.isSuccess) {
                        resultLiveData.i(response.body)
                    } else {
                        // A non-success status or any caught exception both hand an empty
                        // AdControlEntity to adControlLiveData, so callers always receive an
                        // entity.
                        resultLiveData.i(AdControlEntity())
                    }
                } catch (e: Exception) {
                    resultLiveData.i(AdControlEntity())
                }
            }
            else -> {
                val resultLiveData2 = instance.loadingLiveData
                try {
                    val response2 = instance.apiService.fetchAdControlV2()
                    if (response2.status.isSuccess) {
                        instance.adControlResultLiveData.i(response2.body)
                    } else {
                        // On the V2 path a failure only passes true to loadingLiveData, and
                        // adControlResultLiveData is left unchanged.
                        resultLiveData2.i(true)
                    }
                } catch (e: Exception) {
                    resultLiveData2.i(true)
                }
            }
        }
    }
}
