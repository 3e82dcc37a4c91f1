/*
 * The coroutine continuation for VodFragmentViewModel.fetchBroadcastItem. invokeSuspend stores the
 * resumed value and re-enters that function with this object so it goes on where it suspended.
 */
package app.vod.replay;

import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodStateContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final VodFragmentViewModel viewModel;

    public VodStateContinuation2(VodFragmentViewModel vm, Continuation continuation) {
        super(continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes the view model, then 0, 0 and five nulls, then this continuation. The sign bit
        // set on label just above marks the call as a resumption.
        return VodFragmentViewModel.fetchBroadcastItem(this.viewModel, 0, 0, null, null, null, null, null, this);
    }
}
