/*
 * Resumes the suspended fetchChannelByCode call. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label and calls fetchChannelByCode again with null and this object.
 */
package app.player.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;

/**
 * 플레이어 실시간 Continuation
 */
public final class KidsOnairFirstResumeContinuation extends ContinuationImpl {

    public final KidsOnairPlayerControlsViewModel model;

    public KidsOnairFirstResumeContinuation(KidsOnairPlayerControlsViewModel kidsOnairPlayerControlsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = kidsOnairPlayerControlsViewModel;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.fetchChannelByCode(null, this);
    }
}
