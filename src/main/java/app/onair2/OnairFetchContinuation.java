/*
 * Continuation frame that lets SimpleOnairViewModel.fetchNowPlaying suspend and later resume, with
 * this object carrying its result and state.
 */
package app.onair2;

import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;

public final class OnairFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Integer.MIN_VALUE is the int's sign bit, so the resume flag leaves the low bits free to hold
     * the state number.
     */
    public int label;
    public final SimpleOnairViewModel viewModel;

    public OnairFetchContinuation(SimpleOnairViewModel simpleOnairViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = simpleOnairViewModel;
    }

    // Stores the result and flags the resume before re-entering the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchNowPlaying(null, this);
    }
}
