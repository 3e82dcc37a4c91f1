/*
 * Resumes the suspended fetchNvodList call. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label and re-enters fetchNvodList with this object as its only argument.
 */
package app.player.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;

public final class KidsOnairThirdResumeContinuation extends ContinuationImpl {

    public final KidsOnairPlayerControlsViewModel kidsOnairPlayerControlsViewModel;



    public KidsOnairThirdResumeContinuation(KidsOnairPlayerControlsViewModel kidsOnairPlayerControlsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.kidsOnairPlayerControlsViewModel = kidsOnairPlayerControlsViewModel;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.kidsOnairPlayerControlsViewModel.fetchNvodList(this);
    }
}
