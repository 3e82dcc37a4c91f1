/*
 * Keeps the suspended state of OnairScheduleViewModel.loadScheduleList. On resumption it stores
 * the result, sets the top bit of label, and re-enters loadScheduleList with this continuation and
 * null for the other four arguments.
 */
package app.onair;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel;

public final class OnairScheduleContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public final OnairScheduleViewModel viewModel;

    public OnairScheduleContinuation2(OnairScheduleViewModel onairScheduleViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = onairScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep the
        // state number already stored there.
        this.label |= Integer.MIN_VALUE;
        return OnairScheduleViewModel.loadScheduleList(viewModel, null, null, null, null, this);
    }
}
