/*
 * Holds the suspended state of a call to fetchChannel on an OnairCallbackScreenViewModel. The
 * fields keep a channel code, a channel and a channel list across suspension points. When resumed,
 * invokeSuspend stores the value, sets the top bit of label and calls fetchChannel again with this
 * same object.
 */
package app.onair;

import java.util.List;

import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class CallbackChannelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String channelCode;
    public OnairChannelByChannelCode channel;
    public List channels;
    public final OnairCallbackScreenViewModel viewModel;
    public Object result;
    public int label;

    public CallbackChannelContinuation(final OnairCallbackScreenViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The value fetchChannel returns is handed straight back to whoever resumed this
        // continuation.
        return OnairCallbackScreenViewModel.fetchChannel(this.viewModel, this);
    }
}
