/*
 * Continuation frame for the static buildChannelItems. Besides the two results, value and label,
 * it holds channel, group and list fields plus loop state such as index and iterator, so those
 * values survive between suspensions.
 */
package app.onair;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class OnairCallbackHContinuation extends ContinuationImpl {

    public Object firstResult;
    public Object secondResult;
    public String channelId;
    public OnairChannelGroupInfo.Channel.ChannelMaster master;
    public List channelList;
    public List channelsToAdd;
    public List groupList;
    public int index;
    public OnairChannelGroupInfo.Channel channel;
    public Iterator iterator;
    public Object value;
    public int label;

    public ScheduleSectionView screen;

    public final OnairCallbackScreenViewModel viewModel;

    public OnairCallbackHContinuation(OnairCallbackScreenViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit of label marks this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        // Only the view model and this frame carry values into the call; the screen and list
        // arguments are passed as null on resumption.
        return OnairCallbackScreenViewModel.buildChannelItems( this.viewModel, (ScheduleSectionView) null, (List) null,this);
    }
}
