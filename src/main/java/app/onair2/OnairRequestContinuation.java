/*
 * Continuation frame for SimpleOnairViewModel.requestOnAirInfo, keeping the result delivered on
 * resume and the state number in label.
 */
package app.onair2;

import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;

public final class OnairRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Marked with the sign bit on each resume, which leaves the lower bits for the state number of
     * requestOnAirInfo.
     */
    public int label;
    public final SimpleOnairViewModel viewModel;

    public OnairRequestContinuation(SimpleOnairViewModel simpleOnairViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = simpleOnairViewModel;
    }

    // Stores the result and flags the resume before re-entering the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SimpleOnairViewModel.requestOnAirInfo(this.viewModel, this);
    }
}
