/*
 * Runs one of six prime content loads picked by an index: the first four call view-model getters,
 * and the last two run a use case on a view-model repository. Those two write the use case's
 * result to view-model state only on success.
 */
package app.vod.replay

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.domain.util.ResponseWrapper.Success
import kr.co.branetor.kplayer.data.usecase.GetPrimeMetaDataUseCase
import kr.co.branetor.kplayer.data.usecase.GetPrimeVPListUseCase
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel
import app.playback.PlaybackSession

/**
 * Loads one part of the VOD tab prime content, chosen by [index]. The last two parts log to
 * Crashlytics and publish a successful result on the view model.
 */
class VodPrimeLoadJob(
    private val viewModel: VodFragmentViewModel,
    private val index: Int
) {
    suspend fun load() {
        // Any index other than 0 to 4, negative ones included, falls through to the metadata
        // branch.
        when (index) {
            0 -> viewModel.getDramaData()
            1 -> viewModel.getCultureData()
            2 -> viewModel.getFunData()
            3 -> viewModel.getHashTagData()
            4 -> {
                FirebaseCrashlytics.getInstance().log("getPrimeHomeContents \ud568\uc218 \uc2e4\ud589")
                val repository = viewModel.primeHomeRepository
                val result = GetPrimeVPListUseCase(repository).execute()
                // A non-success result leaves primeHomeContents unchanged.
                if (result is Success) viewModel.primeHomeContents.value = result.body
            }
            else -> {
                FirebaseCrashlytics.getInstance().log("getPrimeTotalList \ud568\uc218 \uc2e4\ud589")
                val repository = viewModel.primeListRepository
                // The list code is read from shared session state when load runs, not when the job
                // is built.
                val listCode = PlaybackSession.primeListCode
                val result = GetPrimeMetaDataUseCase(repository).execute(listCode)
                if (result is Success) viewModel.primeTotalList.value = result.body
            }
        }
    }
}
