/*
 * Holds the suspended state of a call to fetchChannelByCode on an OnairCallbackScreenViewModel,
 * keeping a channel code, a channel and a channel list between suspension points. On resumption
 * invokeSuspend saves the result, sets the top bit of label and re-enters fetchChannelByCode with
 * this object, passing null as the middle argument.
 */
package app.onair;

import java.util.List;

import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class CallbackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String channelCode;
    public OnairChannelByChannelCode channel;
    public List channels;
    public final OnairCallbackScreenViewModel viewModel;
    public Object result;
    public int label;

    public CallbackContinuation(final OnairCallbackScreenViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return OnairCallbackScreenViewModel.fetchChannelByCode(this.viewModel, null, this);
    }
}
