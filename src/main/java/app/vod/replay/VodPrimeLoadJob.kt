package app.vod.replay

import app.api.PrimeHomeRequest
import app.api.PrimeListRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel
import qa.AsyncRunner
import app.playback.PlaybackSession
import yi.Failure
import yi.Loading
import yi.Success

/**
 * Loads one part of the VOD tab prime content, chosen by [index]. The last two parts log to
 * Crashlytics and publish a successful result on the view model.
 */
class VodPrimeLoadJob(
    private val viewModel: VodFragmentViewModel,
    private val index: Int
) {
    suspend fun load() {
        // Any index other than 0 to 4, negative ones included, loads the prime total list.
        when (index) {
            0 -> VodFragmentViewModel.fetchDrama(viewModel)
            1 -> VodFragmentViewModel.fetchCulture(viewModel)
            2 -> VodFragmentViewModel.fetchChannel(viewModel)
            3 -> VodFragmentViewModel.fetchTvClip(viewModel)
            4 -> {
                FirebaseCrashlytics.getInstance().log("getPrimeHomeContents \ud568\uc218 \uc2e4\ud589")
                val repository = viewModel.primeHomeRepository
                // Only a success is published; on failure or loading the previous value stays.
                when (val result = AsyncRunner.execute(PrimeHomeRequest(repository, null, 4))) {
                    is Success -> viewModel.primeHomeContents.i(result.data)
                    is Failure, is Loading -> Unit
                }
            }
            else -> {
                FirebaseCrashlytics.getInstance().log("getPrimeTotalList \ud568\uc218 \uc2e4\ud589")
                val repository = viewModel.primeListRepository
                // The list code is read when the job runs, not when it is created.
                val listCode = PlaybackSession.primeListCode
                when (val result = AsyncRunner.execute(PrimeListRequest(repository, listCode, null, 6))) {
                    is Success -> viewModel.primeTotalList.i(result.data)
                    is Failure, is Loading -> Unit
                }
            }
        }
    }
}
