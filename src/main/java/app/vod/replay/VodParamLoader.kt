/*
 * Requests one page for a program and channel through logStore_vod, passing page, pageSize and
 * sortOrder unchanged, and publishes a successful result to sortState.
 */
package app.vod.replay

import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import result.Failure
import result.Loading
import result.Success

class VodParamLoader(
    private val viewModel: VodPlayerCallbackScreenViewModel,
    private val programId: String,
    private val channelId: String,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: String,
) {
    suspend fun load() {
        // 1. api call
        val res = viewModel.authRepository.logStore_vod(
            programId, channelId,
            page, pageSize, sortOrder
        )
        // 2. 화면 반영
        when (res) {
            is Loading -> Unit           // 아무 것도 하지 않음
            is Success -> {
                // Loading and Failure both leave sortState as it was.
                viewModel.sortState.i(res.data)
            }
            is Failure -> {
            }
        }
    }


}
