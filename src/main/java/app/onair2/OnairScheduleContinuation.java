/*
 * Continuation frame for SimpleOnairViewModel.applyChannelMetadataToPlayers, which walks channel
 * data and the on-air info for players across suspensions. Besides the result and the state
 * number, it holds the working values of that walk, because on resume the function receives only
 * the view model, this frame and nulls.
 */
package app.onair2;

import java.util.Iterator;
import java.util.List;

import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.data.newModel.OnairNow;
import kr.co.branetor.kplayer.data.newModel.SimpleOnairChannelType;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;

public final class OnairScheduleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * On resume all four non-frame arguments are null, so the channel, channel type and lists
     * needed after a suspension must come from these fields.
     */
    public OnairChannelGroupInfo.Channel channel;
    public SimpleOnairChannelType channelType;
    public List list;
    public List resultList;
    /**
     * Position within the list being walked, kept so the walk can continue at the next element
     * after a suspension instead of starting over.
     */
    public Iterator iterator;
    public OnairChannelGroupInfo.Channel.ChannelMaster channelMaster;
    public OnairNow onairNow;
    public OnairChannelGroupInfo.Channel.ChannelMaster targetChannelMaster;
    public OnairChannelGroupInfo.Channel targetChannel;
    public ui.i_2 source;
    /**
     * Saved counter for the walk, restored together with the iterator on resume.
     */
    public int index;
    public Object result;
    public int label;
    public final SimpleOnairViewModel viewModel;

    public OnairScheduleContinuation(SimpleOnairViewModel simpleOnairViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = simpleOnairViewModel;
    }

    // Stores the result and flags the resume before re-entering the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SimpleOnairViewModel.applyChannelMetadataToPlayers(this.viewModel, null, null, null, null, this);
    }
}
