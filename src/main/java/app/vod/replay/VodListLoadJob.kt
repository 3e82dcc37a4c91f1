package app.vod.replay

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel

/**
 * Loads one page of the VOD tab list. The constructor taking the category first loads the
 * program list, the other one the broadcast list.
 */
class VodListLoadJob {
    private val viewModel: VodFragmentViewModel
    private val category: String
    private val page: Int
    private val isProgramList: Boolean

    /**
     * Told apart from the other constructor only by argument order, so swapping page and category
     * switches which list loads.
     */
    constructor(viewModel: VodFragmentViewModel, page: Int, category: String) {
        this.isProgramList = false
        this.viewModel = viewModel
        this.page = page
        this.category = category
    }

    constructor(viewModel: VodFragmentViewModel, category: String, page: Int) {
        this.isProgramList = true
        this.viewModel = viewModel
        this.category = category
        this.page = page
    }

    /**
     * Both lists request 40 items per page for the given page.
     */
    suspend fun load() {
        if (isProgramList) {
            VodFragmentViewModel.fetchVodList(viewModel, "01", 101, "program_planned_date", "Y", "7", "R", category, page, 40)
        } else {
            VodFragmentViewModel.fetchBroadcastItem(viewModel, page, 40, "Y", category, "01", "N", "program_start_date|desc")
        }
    }
}
