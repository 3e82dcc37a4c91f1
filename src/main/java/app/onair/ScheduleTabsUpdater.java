/*
 * Turns each emission of the schedule screen's LiveData into view updates on the
 * OnairScheduleFragment it holds. Every branch reads the fragment's cached views and handler
 * afresh and throws UninitializedPropertyAccessException when one is missing, so afterViewCreated
 * must have assigned them before data arrives. Both tab branches build one view per item, attach
 * it to a new tab, then post a delayed TabSelectRunnable on the fragment's handler to select the
 * chosen position; the list branch installs a new OnairScheduleAdapter in the RecyclerView.
 */
package app.onair;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.home.OnairScheduleAdapter;
import app.playback.ChannelLogoLoader;
import app.tagged.TaggedHolder;
import cache.AnalyticsLogger;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.Channel;
import kr.co.branetor.kplayer.data.newModel.ChannelGroup;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.data.newModel.OnairScheduleDateTabItem;
import kr.co.branetor.kplayer.data.newModel.OnairScheduleWeekly;
import kr.co.branetor.kplayer.databinding.ViewOnairScheduleDateItemBinding;
import player.PlayerRunnable;

/**
 * Observer body shared by three streams of the schedule screen. Kind 0 rebuilds the date tabs,
 * kind 1 shows the schedule list, and any other kind rebuilds the channel tabs. Every branch
 * returns the same value unit, whatever happened.
 */
public final class ScheduleTabsUpdater implements kotlin.jvm.functions.Function1 {
    /**
     * The fragment passes 0 for channelsLazy, 1 for statusLazy and 2 for mastersLazy; any value
     * other than 0 or 1 takes the default branch.
     */
    public final int kind;
    /**
     * Its fields are read on each call rather than copied here, so invoke always sees whatever
     * afterViewCreated last stored.
     */
    public final OnairScheduleFragment fragment;

    public ScheduleTabsUpdater(final OnairScheduleFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final int k = this.kind;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final OnairScheduleFragment fragment = this.fragment;
        switch (k) {
            // date tabs
            case 0: {
                // The cast is unchecked; a null or empty list leaves the existing tabs untouched
                // and just returns.
                final List list = (List) o;
                if (list != null && !((Collection) list).isEmpty()) {
                    final TabLayout mDateTabLayout = fragment.dateTabLayout;
                    if (mDateTabLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDateTabLayout");
                        throw null;
                    }
                    mDateTabLayout.k();
                    // index counts every item and becomes the view id; todayIndex stays 0 when no
                    // day matches, so the first position is selected then.
                    int index = 0;
                    int todayIndex = 0;
                    for (final Object next : list) {
                        final int nextIndex = index + 1;
                        // index only goes negative if the count overflows int, and that case
                        // throws.
                        if (index < 0) {
                            pg.j_2.u();
                            throw null;
                        }
                        final OnairScheduleDateTabItem onairScheduleDateTabItem = (OnairScheduleDateTabItem) next;
                        final Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // A new item view is made per date and its binding filled directly here.
                        final OnairScheduleDateItemView onairScheduleDateItemView = new OnairScheduleDateItemView(requireContext);
                        // Throws NullPointerException when the list holds a null element.
                        Intrinsics.checkNotNullParameter(onairScheduleDateTabItem, "item");
                        final ViewOnairScheduleDateItemBinding binding = onairScheduleDateItemView.binding;
                        binding.tvDate.setText(onairScheduleDateTabItem.getDate());
                        binding.tvDay.setText(onairScheduleDateTabItem.getDay());
                        // The dot is shown only for the item whose day text equals this literal;
                        // INVISIBLE rather than GONE keeps the dot's space, so all items lay out
                        // alike.
                        if ("오늘".equals(onairScheduleDateTabItem.getDay())) {
                            binding.ivDotSelected.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivDotSelected.setVisibility(View.INVISIBLE);
                        }
                        // The view id is the item's position in the list and the tag is its
                        // yyyyMMdd value.
                        onairScheduleDateItemView.setId(index);
                        onairScheduleDateItemView.setTag(onairScheduleDateTabItem.getYyyyMMdd());
                        final TabLayout mDateTabLayout2 = fragment.dateTabLayout;
                        if (mDateTabLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDateTabLayout");
                            throw null;
                        }
                        // A fresh object from i carries the item view in its field e before c is
                        // called on it.
                        final y9.g_2 tab = mDateTabLayout2.i();
                        tab.e = onairScheduleDateItemView;
                        tab.c();
                        final TabLayout mDateTabLayout3 = fragment.dateTabLayout;
                        if (mDateTabLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDateTabLayout");
                            throw null;
                        }
                        // The flag passed with the tab to b is true only while c is empty at that
                        // moment.
                        mDateTabLayout3.b(tab, mDateTabLayout3.c.isEmpty());
                        // If several items match, the last one wins, because todayIndex is
                        // overwritten each time.
                        if ("오늘".equals(onairScheduleDateTabItem.getDay())) {
                            todayIndex = index;
                        }
                        index = nextIndex;
                    }
                    final TabLayout mDateTabLayout4 = fragment.dateTabLayout;
                    if (mDateTabLayout4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDateTabLayout");
                        throw null;
                    }
                    // When h returns null for todayIndex, no selection is posted.
                    final y9.g_2 h = mDateTabLayout4.h(todayIndex);
                    if (h != null) {
                        // This handler runs on the main looper, so the selection happens on the UI
                        // thread 500 ms after the tabs are added.
                        final Handler mTabHandler = fragment.tabHandler;
                        if (mTabHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTabHandler");
                            throw null;
                        }
                        // selects today's tab once the tabs are laid out
                        mTabHandler.postDelayed(new TabSelectRunnable(h, 0), 500L);
                    }
                }
                return unit;
            }
            // schedule list
            case 1: {
                // Everything below sits in a try that catches Exception, so a failure part way,
                // such as a wrong element type in a cast, leaves the views in whatever state they
                // had reached and still returns unit.
                final List list2 = (List) o;
                try {
                    final Collection collection = (Collection) list2;
                    // For a null or empty list nothing changes, and the refresh indicator is left
                    // as it is.
                    if (collection != null && !collection.isEmpty()) {
                        List<OnairScheduleWeekly.Schedule> schedules;
                        try {
                            // Only the first weekly entry is used; an IndexOutOfBoundsException is
                            // turned into null, so schedules is null whenever no first entry can
                            // be read.
                            if (!((Collection) list2).isEmpty()) {
                                schedules = ((OnairScheduleWeekly) list2.get(0)).getSchedules();
                            } else {
                                schedules = null;
                            }
                        } catch (IndexOutOfBoundsException ex) {
                            schedules = null;
                        }
                        if (schedules != null && !((Collection) schedules).isEmpty()) {
                            final Iterator<OnairScheduleWeekly.Schedule> iterator2 = schedules.iterator();
                            // position of the first schedule with broadcast type "1", or -1
                            int liveIndex = 0;
                            // Example: broadcast types "0", "0", "1", "1" stop at the third item,
                            // giving liveIndex 2; with no "1" at all the loop runs out and sets
                            // -1.
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    liveIndex = -1;
                                    break;
                                }
                                final String broadcast_type = iterator2.next().getBroadcast_type();
                                if (Intrinsics.areEqual(broadcast_type, "1")) {
                                    break;
                                }
                                ++liveIndex;
                            }
                            // With schedules present the empty text is hidden and the list shown,
                            // the reverse of the state requestSchedule sets before a request.
                            final View scheduleEmptyText = fragment.scheduleEmptyText;
                            if (scheduleEmptyText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mScheduleEmptyText");
                                throw null;
                            }
                            scheduleEmptyText.setVisibility(View.GONE);
                            final View scheduleRecyclerViewView = fragment.scheduleRecyclerView;
                            if (scheduleRecyclerViewView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mScheduleRecyclerView");
                                throw null;
                            }
                            scheduleRecyclerViewView.setVisibility(View.VISIBLE);
                            final RecyclerView scheduleRecyclerView = fragment.scheduleRecyclerView;
                            if (scheduleRecyclerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mScheduleRecyclerView");
                                throw null;
                            }
                            // A new adapter is built on every emission, holding the schedules, the
                            // first entry's local station code in its date field and a
                            // TaggedHolder on the fragment as listener.
                            final String local_station_code = ((OnairScheduleWeekly) list2.get(0)).getLocal_station_code();
                            final OnairScheduleAdapter onairScheduleAdapter = new OnairScheduleAdapter();
                            onairScheduleAdapter.items = schedules;
                            onairScheduleAdapter.date = local_station_code;
                            onairScheduleAdapter.listener = new TaggedHolder(fragment, 29);
                            scheduleRecyclerView.b0(onairScheduleAdapter.selectedPosition);
                            scheduleRecyclerView.setAdapter(onairScheduleAdapter);
                            fragment.requireContext();
                            scheduleRecyclerView.setLayoutManager(new LinearLayoutManager(1));
                            // PlayerRunnable is posted to the list with liveIndex, so it runs
                            // after the adapter and layout manager are in place; nothing is posted
                            // when no type "1" item exists.
                            if (liveIndex != -1) {
                                scheduleRecyclerView.post(new PlayerRunnable(liveIndex, 2, fragment));
                            }
                        } else {
                            // A first entry with a null or empty schedule list shows the empty
                            // text instead of the list.
                            final View scheduleRecyclerViewView = fragment.scheduleRecyclerView;
                            if (scheduleRecyclerViewView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mScheduleRecyclerView");
                                throw null;
                            }
                            scheduleRecyclerViewView.setVisibility(View.GONE);
                            final View scheduleEmptyText = fragment.scheduleEmptyText;
                            if (scheduleEmptyText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mScheduleEmptyText");
                                throw null;
                            }
                            scheduleEmptyText.setVisibility(View.VISIBLE);
                        }
                        // Reached for any non-empty input list, with or without schedules, so the
                        // pull-to-refresh indicator is stopped in both cases.
                        final SwipeRefreshLayout mScheduleSwipeRefreshLayout = fragment.scheduleSwipeRefreshLayout;
                        if (mScheduleSwipeRefreshLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mScheduleSwipeRefreshLayout");
                            throw null;
                        }
                        mScheduleSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception ex2) {
                }
                return unit;
            }
            // channel tabs
            default: {
                // As with dates, a null or empty list keeps the current channel tabs and returns.
                final List list4 = (List) o;
                if (list4 != null && !((Collection) list4).isEmpty()) {
                    final TabLayout mChannelTabLayout = fragment.channelTabLayout;
                    if (mChannelTabLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mChannelTabLayout");
                        throw null;
                    }
                    mChannelTabLayout.k();
                    int index = 0;
                    // selectedIndex stays 0 when no item is the current channel, so the first
                    // position is selected; index still counts every item and becomes the view id.
                    int selectedIndex = 0;
                    for (final Object next2 : list4) {
                        final int n4 = index + 1;
                        // Negative only after int overflow, which throws.
                        if (index < 0) {
                            pg.j_2.u();
                            throw null;
                        }
                        final OnairChannelGroupInfo.Channel.ChannelMaster channelMaster = (OnairChannelGroupInfo.Channel.ChannelMaster) next2;
                        // Items with a null channel code get no view and no tab, yet still advance
                        // index, so view ids can skip numbers.
                        if (channelMaster.getChannelCode() != null) {
                            final Context requireContext2 = fragment.requireContext();
                            final ImageView imageView = new ImageView(requireContext2);
                            imageView.setId(index);
                            // Width wraps the logo; height is fixed at 16 dp, converted to pixels
                            // for the device.
                            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            final KBSPlusUtil instance = KBSPlusUtil.INSTANCE;
                            final Context requireContext3 = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                            layoutParams.height = instance.fromDpToPixelAsInt(requireContext3, 16.0f);
                            imageView.setLayoutParams(layoutParams);
                            // The tag is the channel code, non-null here thanks to the check
                            // above.
                            imageView.setTag(channelMaster.getChannelCode());
                            // Group G09 channels other than K_DD_INDIA load their logo from the
                            // item's image path; every other channel loads through loadLogo by
                            // channel code. In both paths the current channel is tinted white and
                            // the rest color_606060.
                            if (Intrinsics.areEqual(ChannelGroup.G09.getValue(), channelMaster.getChannelGroup()) && !Intrinsics.areEqual(Channel.K_DD_INDIA.getChannelCode(), channelMaster.getChannelCode())) {
                                final KBSPlusApplication application = KBSPlusApplication.instance;
                                // The current channel code comes from the AnalyticsLogger
                                // singleton and is compared to the item's code.
                                if (AnalyticsLogger.getInstance().getCurrentChannelCode().equals(channelMaster.getChannelCode())) {
                                    // channelLogoManager is only checked for being set; the logo
                                    // calls themselves are static on ChannelLogoLoader.
                                    if (fragment.channelLogoManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
                                        throw null;
                                    }
                                    final String imagePathChannelLogo = channelMaster.getImagePathChannelLogo();
                                    // Throws NullPointerException when a G09 item has no logo
                                    // path.
                                    Intrinsics.checkNotNull(imagePathChannelLogo);
                                    ChannelLogoLoader.loadImage(imageView, imagePathChannelLogo);
                                    imageView.setColorFilter(fragment.requireContext().getColor(R.color.white));
                                    // Taken from c's size before this item's tab is passed to b
                                    // rather than from index, so items skipped for a null code do
                                    // not shift it.
                                    selectedIndex = mChannelTabLayout.c.size();
                                } else {
                                    if (fragment.channelLogoManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
                                        throw null;
                                    }
                                    final String imagePathChannelLogo2 = channelMaster.getImagePathChannelLogo();
                                    Intrinsics.checkNotNull(imagePathChannelLogo2);
                                    ChannelLogoLoader.loadImage(imageView, imagePathChannelLogo2);
                                    imageView.setColorFilter(fragment.requireContext().getColor(R.color.color_606060));
                                }
                            } else {
                                final KBSPlusApplication application = KBSPlusApplication.instance;
                                if (AnalyticsLogger.getInstance().getCurrentChannelCode().equals(channelMaster.getChannelCode())) {
                                    if (fragment.channelLogoManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
                                        throw null;
                                    }
                                    final String channelCode = channelMaster.getChannelCode();
                                    Intrinsics.checkNotNull(channelCode);
                                    // The third argument of loadLogo is true only for the current
                                    // channel and false otherwise.
                                    ChannelLogoLoader.loadLogo(channelCode, imageView, true);
                                    imageView.setColorFilter(fragment.requireContext().getColor(R.color.white));
                                    // Same rule as the G09 branch: c's size before this tab is
                                    // passed to b.
                                    selectedIndex = mChannelTabLayout.c.size();
                                } else {
                                    if (fragment.channelLogoManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mChannelLogoManager");
                                        throw null;
                                    }
                                    final String channelCode2 = channelMaster.getChannelCode();
                                    Intrinsics.checkNotNull(channelCode2);
                                    ChannelLogoLoader.loadLogo(channelCode2, imageView, false);
                                    imageView.setColorFilter(fragment.requireContext().getColor(R.color.color_606060));
                                }
                            }
                            final TabLayout mChannelTabLayout2 = fragment.channelTabLayout;
                            if (mChannelTabLayout2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mChannelTabLayout");
                                throw null;
                            }
                            // The logo view becomes field e of a fresh tab object from i, which
                            // then has c called on it.
                            final y9.g_2 tab2 = mChannelTabLayout2.i();
                            tab2.e = imageView;
                            tab2.c();
                            final TabLayout mChannelTabLayout3 = fragment.channelTabLayout;
                            if (mChannelTabLayout3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mChannelTabLayout");
                                throw null;
                            }
                            // As with dates, the flag passed to b is true only while c is empty.
                            mChannelTabLayout3.b(tab2, mChannelTabLayout3.c.isEmpty());
                        }
                        index = n4;
                    }
                    final TabLayout mChannelTabLayout4 = fragment.channelTabLayout;
                    if (mChannelTabLayout4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mChannelTabLayout");
                        throw null;
                    }
                    // If several items match the current channel, the last one's position is the
                    // one looked up; a null result from h posts nothing.
                    final y9.g_2 h2 = mChannelTabLayout4.h(selectedIndex);
                    if (h2 != null) {
                        // Main-looper handler, so this selection also runs on the UI thread after
                        // 500 ms.
                        final Handler mTabHandler2 = fragment.tabHandler;
                        if (mTabHandler2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTabHandler");
                            throw null;
                        }
                        // selects the current channel's tab once the tabs are laid out
                        mTabHandler2.postDelayed(new TabSelectRunnable(h2, 1), 500L);
                    }
                }
                return unit;
            }
        }
    }
}
