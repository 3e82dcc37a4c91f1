/*
 * Resume point for the suspending OnairScheduleViewModel.loadChannelPrograms: it stores the
 * resumed value, flags the call as a resumption, and calls the function again with this object so
 * that label can pick the step to continue.
 */
package app.onair;

import kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnairScheduleContinuation extends ContinuationImpl {
    public int label;
    /**
     * Value or failure delivered on resume. It is read back by loadChannelPrograms.
     */
    public Object result;
    public final OnairScheduleViewModel viewModel;

    public OnairScheduleContinuation(OnairScheduleViewModel onairScheduleViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = onairScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The four other arguments are null because resumption reads its state from this
        // continuation.
        return OnairScheduleViewModel.loadChannelPrograms(this.viewModel, null, null, null, null, this);
    }
}
