/*
 * RecyclerView adapter for the player's playlist or related list, fed PlaylistItem objects through
 * setPlaylist. Each position maps to one of three row kinds: a poster row, a more-videos footer,
 * or a next-up card. onBindViewHolder fills each row and wires its clicks. With hasCurrent set,
 * the list shows related items and may hide a leading item by shifting every list index by one.
 * Image URLs are handed to views by posting TaskRunnable jobs.
 */
package app.ui.lists;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import modules.LifecycleModule;

import app.handlers.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import kr.co.branetor.kplayer.R;

import player.ads.ChangeObserver;

import app.controls.NextUpOverlay;

import tasks.RefreshTask;

import app.player.ui.ConstraintContainerLayout;
import app.player.ui.NextUpCardView;
import app.player.ui.PlaylistItemView;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    public final Runnable onRefresh;
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleModule scheduler;
    public final NextUpOverlay viewModel;
    public final ImageView anchorView;
    /**
     * Set to -1 in related mode so getNextIndex gives 0, and to 0 in playlist mode.
     */
    public int selectedIndex;
    public List items = new ArrayList<>();
    public boolean hasCurrent;
    public boolean hasLeadingItem;
    /**
     * Set once any row is created; this class never clears it.
     */
    public boolean viewsCreated = false;
    public boolean showNextUp = false;
    public boolean showLoadMore = false;

    public PlaylistAdapter(NextUpOverlay viewModel, LifecycleModule scheduler, LifecycleOwner lifecycleOwner, RefreshTask onRefresh, ImageView anchorView) {
        this.scheduler = scheduler;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onRefresh = onRefresh;
        this.anchorView = anchorView;
    }

    /**
     * Wraps to 0 after the last item. With 4 items, selectedIndex 3 gives 0 and selectedIndex 1
     * gives 2. With -1 and a non-empty list, the result is 0.
     */
    public final int getNextIndex() {
        int size = this.items.size() - 1;
        int index = this.selectedIndex;
        if (size == index) {
            return 0;
        }
        return index + 1;
    }

    public final void setPlaylist(List items, boolean hasCurrent) {
        // A null list is replaced by an empty one, so size and get calls never see null.
        this.items = items == null ? new ArrayList<>() : items;
        this.hasCurrent = hasCurrent;
        if (hasCurrent) {
            this.selectedIndex = -1;
        } else {
            this.selectedIndex = 0;
        }
        scheduler.getClass();
        // anchorView is posted a TaskRunnable with a null key before the whole list is rebound.
        anchorView.post(new TaskRunnable(null, 19, anchorView));
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int itemCount;
        List list = this.items;
        // With one or no items outside related mode, no rows are shown; for example, one item with
        // hasCurrent false gives 0.
        if (list == null || (list.size() <= 1 && !this.hasCurrent)) {
            return 0;
        }
        // The footer adds a row only in playlist mode.
        if (this.showLoadMore && !this.hasCurrent) {
            itemCount = this.items.size() + 1;
        } else {
            itemCount = this.items.size();
        }
        // A hidden leading item removes one row, so 5 related items give 4 rows.
        if (this.hasCurrent && this.hasLeadingItem) {
            return itemCount - 1;
        }
        return itemCount;
    }


    // 2: next-up card, 1: "more videos" footer, 0: playlist item
    @Override
    public final int getItemViewType(int position) {
        // The card appears only in related mode, at the next index, with no footer or leading
        // item, and with showNextUp on. Since setPlaylist sets selectedIndex to -1, that is row 0.
        if (this.hasCurrent && position == this.getNextIndex() && !this.showLoadMore && !this.hasLeadingItem && this.showNextUp) {
            return 2;
        }
        // The footer sits just past the last item, at position items.size().
        if (position == this.items.size() && this.showLoadMore && !this.hasCurrent) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows have no item. For other rows, a hidden leading item shifts the list index by
        // one, so row 0 reads items[1].
        int adjusted = position;
        int type = this.getItemViewType(adjusted);
        boolean hasLead = this.hasLeadingItem;
        int leadOff = (hasLead && this.hasCurrent) ? 1 : 0;
        PlaylistItem meta = null;
        if (type != 1) {
            int itemIndex = leadOff != 0 ? adjusted + 1 : adjusted;
            meta = (PlaylistItem) items.get(itemIndex);
        }

        int nextIdx = this.getNextIndex();
        // For the next row in related mode, anchorView gets that item's image URL. With a leading
        // item, the URL is read at the unshifted position rather than from meta.
        if (adjusted == nextIdx && this.hasCurrent) {
            String idNow = !this.hasLeadingItem
                    ? meta.imageUrl
                    : ((PlaylistItem) items.get(adjusted)).imageUrl;

            this.scheduler.getClass();
            this.anchorView.post(new TaskRunnable(idNow, 19, this.anchorView));
        }

        NextUpOverlay vm = this.viewModel;
        switch (type) {
            case 0:
                PlaylistItemView itemView = (PlaylistItemView) viewHolder.itemView;
                String rawTitle = meta.title;
                String cleaned;
                // Titles are passed through fromHtml to strip markup, so "&amp;" shows as "&". A
                // null title shows as empty.
                if (rawTitle == null) {
                    cleaned = "";
                } else {
                    android.text.Spanned parsed = android.text.Html.fromHtml(rawTitle);
                    cleaned = parsed.toString();
                }
                String displayTitle = (cleaned == null) ? "" : cleaned;
                itemView.title.setText(displayTitle);

                String loadKey = meta.imageUrl;
                View decorView = itemView.thumbnail;
                this.scheduler.getClass();
                // The thumbnail gets its own TaskRunnable with the item's image URL, queued on
                // that view to run later on the UI thread.
                decorView.post(new TaskRunnable(loadKey, 19, decorView));
                Integer durationVal = meta.duration;
                itemView.setDuration(durationVal);

                // Mode 1 makes the click add one to the position when a leading item is hidden.
                View.OnClickListener adapterListener = new ItemClickListener(this, adjusted, 1);
                itemView.setOnClickListener(adapterListener);

                // Only in playlist mode is the row whose position equals the overlay's
                // selectedIndexLive value given the just-watched label.
                boolean shouldJustWatch = !this.hasCurrent && ((Integer) vm.selectedIndexLive.d()).intValue() == adjusted;
                itemView.setJustWatchedVisibility(shouldJustWatch);
                break;

            case 1:
                View.OnClickListener loadMoreListener = new androidx.mediarouter.app.c_2(this, 19);
                ConstraintContainerLayout layout = (ConstraintContainerLayout) viewHolder.itemView;
                layout.setOnClickListener(loadMoreListener);
                break;

            case 2:
                NextUpCardView cardView = (NextUpCardView) viewHolder.itemView;
                String nextTitle = meta.title;
                String nextCleaned;
                if (nextTitle == null) {
                    nextCleaned = "";
                } else {
                    android.text.Spanned parsedNext = android.text.Html.fromHtml(nextTitle);
                    nextCleaned = parsedNext.toString();
                }
                String nextDisplay = (nextCleaned == null) ? "" : nextCleaned;
                cardView.setTitle(nextDisplay);

                // Observers from an earlier bind are removed before new ones are added
                LiveData countdownVisible = vm.countdownVisibleLive;
                LiveData liveText = vm.nextUpTextLive;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                countdownVisible.h(lifecycleOwner);
                // Visibility changes start or stop this card's countdown, and text changes go to a
                // ChangeObserver for the same card.
                VisibilityObserver vis = new VisibilityObserver(this, cardView);
                countdownVisible.e(lifecycleOwner, vis);
                liveText.h(lifecycleOwner);
                ChangeObserver changeObs = new ChangeObserver(cardView, 2);
                liveText.e(lifecycleOwner, changeObs);

                // Mode 0 keeps the position unshifted, which matches because the card is never
                // shown when a leading item exists.
                View.OnClickListener nextClick = new ItemClickListener(this, adjusted, 0);
                cardView.setOnClickListener(nextClick);
                break;

            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A poster row is inflated into a PlaylistItemView and its four child views are cached on
        // it, so binding does not search the tree.
        if (viewType == 0) {
            Context ctx = parent.getContext();
            PlaylistItemView itemView = new PlaylistItemView(ctx, null, 0);
            View.inflate(ctx, R.layout.components_playlist_poster_view, itemView);

            View titleView = itemView.findViewById(R.id.playlist_title_txt);
            itemView.title = (TextView) titleView;

            View labelView = itemView.findViewById(R.id.playlist_just_watched_txt);
            itemView.nextUpLabel = (TextView) labelView;

            View imgView = itemView.findViewById(R.id.playlist_poster_img);
            itemView.thumbnail = (ImageView) imgView;

            View durView = itemView.findViewById(R.id.playlist_duration);
            itemView.durationLabel = (TextView) durView;

            // The same thin-border size pads all four sides.
            Resources res = itemView.getResources();
            int thinBorder = res.getDimensionPixelSize(R.dimen.jw_thin_border);
            int b1 = thinBorder, b2 = thinBorder, b3 = thinBorder, b4 = thinBorder;
            itemView.setPadding(b1, b2, b3, b4);

            holder = new FooterViewHolder(itemView);
        } else {
            int footerId = R.layout.components_playlist_more_videos_view;
            // A card is built with no inflation; any other type gets the more-videos layout.
            if (viewType == 2) {
                Context ctx2 = parent.getContext();
                NextUpCardView nextCard = new NextUpCardView(ctx2, null, 0);
                holder = new FooterViewHolder(nextCard);
            } else {
                Context ctx3 = parent.getContext();
                ConstraintContainerLayout layout = new ConstraintContainerLayout(ctx3, null, 0);
                View.inflate(ctx3, footerId, layout);
                holder = new FooterViewHolder(layout);
            }
        }

        // Set on every creation, whatever the row type.
        this.viewsCreated = true;
        return holder;
    }
}
