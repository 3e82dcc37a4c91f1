/*
 * Continuation frame for loadChannels: besides result and label it keeps a channels list, so that
 * list survives between suspensions.
 */
package app.onair;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class OnairCallbackFContinuation extends ContinuationImpl {

    public List channels;
    public Object result;
    public int label;

    public final OnairCallbackScreenViewModel viewModel;

    public OnairCallbackFContinuation(OnairCallbackScreenViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resumed through the sign bit of label, then re-enters loadChannels
        // with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadChannels(this);
    }
}
