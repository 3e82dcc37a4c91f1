/*
 * Holds one highlight request's page and string filters and, on load, forwards them unchanged to a
 * static view-model fetch with a fixed page size of 30.
 */
package app.vod.replay

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel

/** Loads one page of VOD items through [VodFragmentViewModel]. */
class VodEpisodeLoadJob(
    private val viewModel: VodFragmentViewModel,
    private val page: Int,
    private val programId: String,
    private val fileId: String,
    private val filter: String,
    private val includeAd: String,
    private val fileType: String,
    private val includeHls: String
) {
    suspend fun load() {
        VodFragmentViewModel.fetchHighlight(page, 30, programId, fileId, filter, includeAd, fileType, includeHls, viewModel)
    }
}
