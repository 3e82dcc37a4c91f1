/*
 * Runs one query chosen by type and passes its result to a state holder on the view model. Types 0
 * and 1 both send a JsonQueryRequest built from the view model's dataSource, the live id and the
 * sort field and order, differing only in the number 40 or 30. Every other type sends a
 * DataQueryRequest through replayRepository instead. Only Success values are forwarded, and
 * Loading is always ignored.
 */
package app.vod.replay

import app.api.DataQueryRequest
import app.api.JsonQueryRequest
import async.AsyncRunner
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel
import result.Failure
import result.Loading
import result.Success

suspend fun fetchVodCallback(
    type: Int, viewModel: VodPlayerCallbackScreenViewModel, liveId: Int, sortField: String, sortOrder:
    String) {
    // The type chooses both the request and where its outcome goes, so each branch writes to a
    // different state holder.
    when(type){
        0 -> {
            // A Failure for type 0 is dropped, so errorState.i is called only with a successful
            // value.
            when (val result =
                AsyncRunner.execute(
                    JsonQueryRequest(
                        viewModel.dataSource,
                        liveId,
                        40,
                        sortField,
                        sortOrder
                    )
                )) {
                is Failure ->  {}
                is Loading -> {}
                is Success -> viewModel.errorState.i(result.value)
            }
        }

        // For type 1, a failed query calls clipState.i(true), while a successful one passes its
        // value to subtitleState.i.
        1 -> {
            when (val result =
                AsyncRunner.execute(
                    JsonQueryRequest(
                        viewModel.dataSource,
                        liveId,
                        30,
                        sortField,
                        sortOrder
                    )
                )) {
                is Failure ->  viewModel.clipState.i(true)
                is Loading -> {}
                is Success -> viewModel.subtitleState.i(result.value)
            }
        }

        else ->
            when (val result =
                AsyncRunner.execute(
                    DataQueryRequest(
                        viewModel.replayRepository,
                        sortField,
                        sortOrder,
                        liveId
                    )
                )) {
                is Failure -> {}
                is Loading -> {}
                is Success -> viewModel.countState.i(result.value)
            }
    }
}
