/*
 * A suspending task object that ignores its coroutine scope and, when invoked, passes its stored
 * view model, channel and dispatcher to the view model's static selectChannelAndPlay.
 */
package app.onair

import kotlinx.coroutines.CoroutineScope
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel

internal class OnairCallbackLoader(
    private val viewModel: OnairCallbackScreenViewModel,
    private val channelItem: OnairChannelGroupInfo.Channel,
    private val dispatcher: OnairDispatcher
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        OnairCallbackScreenViewModel.selectChannelAndPlay(viewModel, channelItem, dispatcher)
    }
}
