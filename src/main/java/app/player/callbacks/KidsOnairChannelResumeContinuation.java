/*
 * Resumes the suspended loadOnairState call. invokeSuspend saves the resumed value, marks label
 * and calls loadOnairState again with this object and null as the middle argument. channelCode,
 * channel and channelList are carried along, but invokeSuspend neither reads nor writes them.
 */
package app.player.callbacks;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode;
import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;

/**
 * 키즈 실시간 채널 Continuation
 */
public final class KidsOnairChannelResumeContinuation extends ContinuationImpl {

    public final KidsOnairPlayerControlsViewModel model;

    public KidsOnairChannelResumeContinuation(KidsOnairPlayerControlsViewModel kidsOnairPlayerControlsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = kidsOnairPlayerControlsViewModel;
    }

    public Object result;

    public int label;

    public String channelCode;

    public OnairChannelByChannelCode channel;

    public List channelList;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; the lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return KidsOnairPlayerControlsViewModel.loadOnairState(this.model, null, this);
    }
}
