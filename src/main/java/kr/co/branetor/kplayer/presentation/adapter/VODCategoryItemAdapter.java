/*
 * Shows hashtag categories as RecyclerView rows and keeps track of which position is selected.
 * onBindViewHolder styles a row as selected when its position equals selectedPosition, which
 * starts at 0, and keeps the position-0 view as defaultView until the first tap. A tap records the
 * new selection and passes the tapped view, its position and defaultView to the ItemClick
 * listener. After a tap the adapter does not refresh rows itself, so other rows keep their old
 * styling until they are bound again.
 */
package kr.co.branetor.kplayer.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.core.content.ContextCompat;
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodHashTagData;
import kr.co.branetor.kplayer.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for hashtag category items. The first item is shown as selected until another item is
 * tapped; each bind shows the row's own selection, so a recycled view carries no other row's highlight.
 */
public final class VODCategoryItemAdapter extends RecyclerView.Adapter<VODCategoryItemAdapter.ViewHolder> {
    private final Context context;
    private View defaultView;
    private boolean isFirst;
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    private int selectedPosition;
    private final boolean isVod;
    private ItemClick itemClick;
    private List<KVodHashTagData> contentsItems = java.util.Collections.emptyList();

    public interface ItemClick {
        void onItemClick(View view, int position, View defaultView);
    }

    /**
     * Clears isFirst so that later binds of position 0 no longer replace defaultView, and records
     * the tapped position for styling on the next bind. If defaultView was never captured,
     * Intrinsics throws an UninitializedPropertyAccessException instead of calling the listener.
     */
    private static final void onItemViewClicked(VODCategoryItemAdapter adapter, ViewHolder holder, int position, View view) {
        ItemClick itemClick;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (adapter.itemClick == null || (itemClick = adapter.itemClick) == null) {
            return;
        }
        adapter.isFirst = false;
        adapter.selectedPosition = position;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        View defaultView = adapter.defaultView;
        if (defaultView != null) {
            itemClick.onItemClick(itemView, position, defaultView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("defaultView");
            throw null;
        }
    }

    /**
     * Formats the same way as the highlight adapter: 3725 seconds gives 01:02:05, 75 gives 01:15
     * and 5 gives 00:05.
     */
    public final String convertSecondsToHMmSs(String seconds) {
        Intrinsics.checkNotNullParameter(seconds, "seconds");
        int parseInt = Integer.parseInt(seconds);
        int secs = parseInt % 60;
        int minutes = (parseInt / 60) % 60;
        int hours = (parseInt / 3600) % 24;
        return hours > 0 ? String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)}) : minutes > 0 ? String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(secs)}) : String.format("00:%02d", new Object[]{Integer.valueOf(secs)});
    }

    public final ItemClick getItemClick() {
        return this.itemClick;
    }

    @Override
    public int getItemCount() {
        return this.contentsItems.size();
    }

    /**
     * Keeps the given list by reference and sends no change notification, so rows show the new
     * data only after the adapter is notified or they are bound again.
     */
    public final void setData(List<KVodHashTagData> hashTagList) {
        Intrinsics.checkNotNullParameter(hashTagList, "hashTagList");
        this.contentsItems = hashTagList;
    }

    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public VODCategoryItemAdapter(Context context, boolean isVod) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.isVod = isVod;
        this.isFirst = true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.contentsItems.get(position), position);
        // the first item starts out highlighted as the selected category; until the first tap
        // defaultView is the view that shows it now
        if (position == 0 && this.isFirst) {
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            this.defaultView = view;
        }
        // Background and text color are both set on every bind, so a recycled view shows only its
        // current position's state: the selected row gets the on drawable with black text, the
        // others get the off drawable with white text.
        boolean selected = position == this.selectedPosition;
        holder.itemView.setBackground(ContextCompat.getDrawable(this.context, selected ? R.drawable.local_category_bg_on : R.drawable.local_category_bg_off));
        ((TextView) holder.itemView.findViewById(R.id.tv_local_category)).setTextColor(ContextCompat.getColor(this.context, selected ? R.color.black : R.color.white));
        // Rows bound before setItemClick is called get no click listener from this bind.
        if (this.itemClick != null) {
            holder.itemView.setOnClickListener(view -> onItemViewClicked(this, holder, position, view));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.local_rv_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Kotlin default-argument constructor: when bit 2 of mask is set, isVod was left out and
     * becomes false.
     */
    public VODCategoryItemAdapter(Context context, boolean isVod, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? false : isVod);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View titleView = this.itemView.findViewById(R.id.tv_local_category);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_local_category)");
            this.title = (TextView) titleView;
        }

        public final void bind(KVodHashTagData item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.title.setText(item.getHashtag());
            // This description is replaced on the next lines by the title text followed by a fixed
            // suffix.
            this.itemView.setContentDescription(String.valueOf(((KVodHashTagData) VODCategoryItemAdapter.this.contentsItems.get(position)).getHashtag()));
            View view = this.itemView;
            view.setContentDescription(((Object) this.title.getText()) + " \uc120\ud0dd");
        }
    }
}
