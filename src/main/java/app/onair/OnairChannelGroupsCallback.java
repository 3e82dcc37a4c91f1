/*
 * Reacts to data emitted for the on-air callback screen, as a one-argument function chosen by
 * index. Index 0 takes a list of channel groups, rebuilds the screen's dynamic carousel area with
 * one section view per group, and starts an OnairCallbackLoader coroutine in the view model's
 * scope for each section. Any other index takes an Item and, when it is non-null, refreshes the
 * news-break header from the view model. Both paths return Unit.
 */
package app.onair;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.Item;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.databinding.ViewOnairChannelGroupItemsBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreen;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnairChannelGroupsCallback implements Function1 {
    /**
     * 0 selects the channel-list handling; any other value selects the news-break item handling.
     */
    public final int index;
    public final OnairCallbackScreen screen;
    public final OnairCallbackScreenViewModel viewModel;

    public OnairChannelGroupsCallback(OnairCallbackScreen onairCallbackScreen, OnairCallbackScreenViewModel onairCallbackScreenViewModel, int index) {
        this.index = index;
        this.screen = onairCallbackScreen;
        this.viewModel = onairCallbackScreenViewModel;
    }

    @Override // bh.Function1
    public final Object invoke(Object obj) {
        OnairChannelGroupsCallback onairChannelGroupsCallback;
        OnairCallbackScreenViewModel onairCallbackScreenViewModel;
        switch (this.index) {
            case 0:
                List<OnairChannelGroupInfo.Channel> list = (List) obj;
                onairChannelGroupsCallback = this;
                OnairCallbackScreen onairCallbackScreen = onairChannelGroupsCallback.screen;
                int i = OnairCallbackScreen.DEFAULT_VALUE;
                // Clears the area first, so a repeated emission replaces the sections instead of
                // adding to them. A null list leaves the area empty.
                onairCallbackScreen.getDynamicCarouselsLayout().removeAllViews();
                if (list != null) {
                    for (OnairChannelGroupInfo.Channel channel : list) {
                        Context context = onairChannelGroupsCallback.screen.getContext();
                        Intrinsics.checkNotNull(context);
                        ScheduleSectionView scheduleSectionView = new ScheduleSectionView(context);
                        // Inflates with attachToParent true, so the item layout becomes a child of
                        // the section view. Its layout, title and recycler view are then handed to
                        // the section.
                        ViewOnairChannelGroupItemsBinding viewOnairChannelGroupItemsBindingInflate = ViewOnairChannelGroupItemsBinding.inflate(LayoutInflater.from(scheduleSectionView.getContext()), scheduleSectionView, true);
                        Intrinsics.checkNotNullExpressionValue(viewOnairChannelGroupItemsBindingInflate, "inflate(...)");
                        LinearLayout linearLayout = viewOnairChannelGroupItemsBindingInflate.layout;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "layout");
                        scheduleSectionView.setLayout(linearLayout);
                        TextView textView = viewOnairChannelGroupItemsBindingInflate.title;
                        Intrinsics.checkNotNullExpressionValue(textView, "title");
                        scheduleSectionView.setTitle(textView);
                        RecyclerView recyclerView = viewOnairChannelGroupItemsBindingInflate.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                        scheduleSectionView.setRecyclerView(recyclerView);
                        // The section is tagged with its channel group, which keeps sections for
                        // different groups apart.
                        scheduleSectionView.setTag(channel.getChannelGroup());
                        scheduleSectionView.getTitle().setText(channel.getChannelGroupName());
                        // The section is added to the screen before its loader starts, so the
                        // coroutine gets a view that is already on screen.
                        onairChannelGroupsCallback.screen.getDynamicCarouselsLayout().addView(scheduleSectionView);
                        onairCallbackScreenViewModel = onairChannelGroupsCallback.viewModel;
                        // One coroutine per channel group, started in viewModelScope, so each is
                        // cancelled when the view model is cleared. For example, a list of three
                        // groups produces three sections and three loaders.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(onairCallbackScreenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnairCallbackLoader(onairCallbackScreenViewModel, channel, scheduleSectionView, null));
                    }
                }
                break;
            default:
                Item item = (Item) obj;
                onairChannelGroupsCallback = this;
                OnairCallbackScreen onairCallbackScreen2 = onairChannelGroupsCallback.screen;
                int i3 = OnairCallbackScreen.DEFAULT_VALUE;
                // A null item leaves the header unchanged.
                if (item != null) {
                    onairCallbackScreen2.updateNewsBreakHeader(onairChannelGroupsCallback.viewModel);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
