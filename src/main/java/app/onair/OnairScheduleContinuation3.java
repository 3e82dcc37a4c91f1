/*
 * Holds the suspended state of OnairScheduleViewModel.monitorPlayerState$loadChannelMasters. When
 * resumed, it stores the result, marks the label and calls that function again.
 */
package app.onair;

import kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel;
import ug.ContinuationImpl;

public final class OnairScheduleContinuation3 extends ContinuationImpl {
    public final OnairScheduleViewModel model;
    public int label;
    public Object result;

    public OnairScheduleContinuation3(OnairScheduleViewModel onairScheduleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = onairScheduleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered function that it is resuming with this
        // continuation, not starting a new call.
        this.label |= Integer.MIN_VALUE;
        return OnairScheduleViewModel.monitorPlayerState$loadChannelMasters(this.model, this);
    }
}
