/*
 * Holds the suspended state of fetchVodList: the value delivered on resume, the state-machine
 * label, and the view model to call back into.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of the suspending {@code VodFragmentViewModel.fetchVodList} call. */
public final class VodFragmentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VodFragmentViewModel viewModel;

    public VodFragmentContinuation(VodFragmentViewModel vodFragmentViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = vodFragmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this re-entry as a resume, following the Kotlin
        // continuation convention, before fetchVodList is called again with this continuation.
        this.label |= Integer.MIN_VALUE;
        VodFragmentViewModel vodFragmentViewModel = this.viewModel;
        return VodFragmentViewModel.fetchVodList(vodFragmentViewModel, null, 0, null, null, null, null, null, 0, 0, this);
    }
}
