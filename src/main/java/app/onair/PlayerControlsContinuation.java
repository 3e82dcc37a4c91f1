/*
 * Continuation for fetchLiveStream on an OnairPlayerControlsViewModel: on resumption invokeSuspend
 * keeps the result, sets the top bit of label and calls fetchLiveStream again with this object,
 * passing null for both value arguments.
 */
package app.onair;

import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;

public final class PlayerControlsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final OnairPlayerControlsViewModel viewModel;
    public Object result;
    public int label;

    public PlayerControlsContinuation(final OnairPlayerControlsViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object currentChannelId) {
        this.result = currentChannelId;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return OnairPlayerControlsViewModel.fetchLiveStream(this.viewModel, null, null, this);
    }
}
