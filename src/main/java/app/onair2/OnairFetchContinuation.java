package app.onair2;

import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;

/**
 * Holds resume state for fetchNowPlaying on the stored view model.
 */
public final class OnairFetchContinuation extends ug.c_2 {
    public Object result;
    public int label;
    public final SimpleOnairViewModel viewModel;

    public OnairFetchContinuation(SimpleOnairViewModel simpleOnairViewModel, ug.c_2 continuation) {
        super(continuation);
        this.viewModel = simpleOnairViewModel;
    }

    // Stores the result and flags the resume before re-entering the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume, null is passed for the first argument, and this continuation is passed last.
        return this.viewModel.fetchNowPlaying(null, this);
    }
}
