/*
 * Continuation frame for the static loadInitialData, keeping the resumption value in result and
 * the state machine position in label.
 */
package app.onair;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class OnairCallbackEContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final OnairCallbackScreenViewModel viewModel;

    public OnairCallbackEContinuation(OnairCallbackScreenViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumed frame, and the view model is passed back to the
        // static method together with this frame.
        this.label |= Integer.MIN_VALUE;
        return OnairCallbackScreenViewModel.loadInitialData(this.viewModel, this);
    }
}
