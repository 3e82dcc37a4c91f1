/*
 * Continuation frame for fetchChannelGroups: result holds the value delivered on resumption and
 * label the state machine position.
 */
package app.onair;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class OnairCallbackRContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final OnairCallbackScreenViewModel viewModel;

    public OnairCallbackRContinuation(OnairCallbackScreenViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this frame as resumed before it is handed back to
        // fetchChannelGroups.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchChannelGroups(this);
    }
}
