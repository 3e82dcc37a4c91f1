/*
 * The coroutine continuation for VodFragmentViewModel.fetchCulture. invokeSuspend stores the
 * resumed value and re-enters fetchCulture with this object, so the suspended call goes on from
 * its saved state.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VodFragmentViewModel viewModel;

    public VodRefreshContinuation(VodFragmentViewModel vm, Continuation continuation) {
        super(continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming when fetchCulture
        // reads it.
        this.label |= Integer.MIN_VALUE;
        return VodFragmentViewModel.fetchCulture(this.viewModel, this);
    }
}
