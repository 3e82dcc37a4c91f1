/*
 * Loads one page of a program's episodes in one of two ways, chosen by the constructor that built
 * the job. With the fragment view model it calls a static episode fetch with a page size of 5.
 * With the callback screen view model it runs a total content request on that view model's
 * repository with a page size of 40 and keeps only a successful result.
 */
package app.vod.replay

import app.api.TotalContentRequest
import app.ui.base.BaseViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import qa.AsyncRunner
import yi.Failure
import yi.Loading
import yi.Success

/**
 * Loads a single program's episode list, either through [VodFragmentViewModel] or, on the
 * callback screen, through the repository of [VodPlayerCallbackScreenViewModel].
 */
class VodProgramLoadJob {
    /**
     * Set by the constructor; load relies on it to know which cast of viewModel is valid.
     */
    private val isCallbackScreen: Boolean
    private val viewModel: BaseViewModel
    private val channelProgramId: String
    private val epgDate: String
    private val page: Int
    private val sortOption: String

    constructor(viewModel: VodFragmentViewModel, channelProgramId: String, page: Int, epgDate: String, sortOption: String) {
        this.isCallbackScreen = false
        this.viewModel = viewModel
        this.channelProgramId = channelProgramId
        this.epgDate = epgDate
        this.page = page
        this.sortOption = sortOption
    }

    /**
     * Here epgDate comes before page, the reverse of the fragment constructor, so callers must
     * mind the argument order.
     */
    constructor(viewModel: VodPlayerCallbackScreenViewModel, channelProgramId: String, epgDate: String, page: Int, sortOption: String) {
        this.isCallbackScreen = true
        this.viewModel = viewModel
        this.channelProgramId = channelProgramId
        this.epgDate = epgDate
        this.page = page
        this.sortOption = sortOption
    }

    suspend fun load() {
        if (isCallbackScreen) {
            val callbackViewModel = viewModel as VodPlayerCallbackScreenViewModel
            val repository = callbackViewModel.vodRepository
            // Failure and Loading results are ignored, so this job leaves totalContent untouched
            // in those cases.
            when (val result = AsyncRunner.execute(
                    TotalContentRequest(repository, channelProgramId, epgDate, page, 40, sortOption, null))) {
                is Success -> callbackViewModel.totalContent.i(result.data)
                is Failure, is Loading -> Unit
            }
        } else {
            VodFragmentViewModel.fetchProgramEpisodes(
                    page, 5, channelProgramId, "json", "Y", epgDate, sortOption,
                    "program_edate desc", viewModel as VodFragmentViewModel)
        }
    }
}
