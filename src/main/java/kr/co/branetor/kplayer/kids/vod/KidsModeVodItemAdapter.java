/*
 * Feeds a RecyclerView with kids VOD replay items, binding each item's numbered title and a
 * rounded, center-cropped thumbnail loaded through Glide. setData replaces the list and updateData
 * appends to it, and onBindViewHolder, driven by the RecyclerView, is where the adapter's shared
 * state changes. The first bind of position 0 records that item's layout, gives it the selected
 * border and posts true to the lazily created isViewInited LiveData. Binds also collect item views
 * into viewList and updateViewList, and binding the last position posts true to isRequestUpdate.
 * Clicks go to the ItemClick listener with the bound position and the item's thumbnail layout.
 */
package kr.co.branetor.kplayer.kids.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;


import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContentDetail;
import kr.co.branetor.kplayer.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class KidsModeVodItemAdapter extends RecyclerView.Adapter<KidsModeVodItemAdapter.ViewHolder> {
    private final Context context;
    private List<KKidsVodReplayContentDetail> contentsItems;
    /**
     * Holds bound item views while it has fewer than 30 entries; later binds go to updateViewList
     * until the two lists together match the item count.
     */
    private List<View> viewList;
    private final List<View> updateViewList;
    /**
     * Item view of the first bound position-0 holder; once it is set, the first-item highlight in
     * onBindViewHolder is not applied again.
     */
    private View defaultView;
    /**
     * True until position 0 is bound for the first time, so the selection setup runs at most on
     * that first bind.
     */
    private boolean isFirst;
    private ItemClick itemClick;
    private LinearLayout currentLayout;
    /**
     * Created on first access with no value, so observers see nothing until the first position-0
     * bind posts true.
     */
    private final Lazy isViewInited$delegate = kotlin.LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
        @Override // kotlin.jvm.functions.Function0
        public final MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>();
        }
    });
    /**
     * Starts at false; onBindViewHolder sets it to true once the views gathered in the two lists
     * add up to the item count.
     */
    private final MutableLiveData<Boolean> isViewUpdated = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Created on first access with no value; set to true whenever the last position in
     * contentsItems is bound.
     */
    private final Lazy isRequestUpdate$delegate = kotlin.LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
        @Override // kotlin.jvm.functions.Function0
        public final MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>();
        }
    });

    public KidsModeVodItemAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.contentsItems = new ArrayList();
        this.viewList = new ArrayList();
        this.updateViewList = new ArrayList();
        this.isFirst = true;
    }

    /**
     * Only holders bound after this call get a click listener, because onBindViewHolder attaches
     * one only when a listener is already set.
     */
    public final void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Parses a whole number of seconds with Integer.parseInt, which throws NumberFormatException
     * for non-numeric text, and formats HH:MM:SS when there is at least one hour, otherwise MM:SS.
     * For example 3725 gives 5 seconds, 62 % 60 = 2 minutes and 1 hour, so "01:02:05"; 125 gives
     * "02:05"; 42 gives "00:42".
     */
    public final String convertSecondsToHMmSs(String seconds) {
        Intrinsics.checkNotNullParameter(seconds, "seconds");
        int totalSeconds = Integer.parseInt(seconds);
        int secs = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = (totalSeconds / 3600) % 24;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs));
        }
        if (minutes > 0) {
            return String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(secs));
        }
        return String.format("00:%02d", Integer.valueOf(secs));
    }

    public final LinearLayout getDefaultLayout() {
        LinearLayout linearLayout = this.currentLayout;
        // Stays null until the first item has been bound
        if (linearLayout == null) {
            return null;
        }
        return linearLayout;
    }

    /**
     * Replaces the whole list and redraws everything; isFirst and defaultView are left as they
     * are, so the first-item highlight from the earliest bind is not repeated.
     */
    public final void setData(List<KKidsVodReplayContentDetail> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.contentsItems.clear();
        this.contentsItems.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and reports only the inserted range: with 20 items present and 10 new
     * ones, it notifies an insertion of 10 starting at position 20.
     */
    public final void updateData(List<KKidsVodReplayContentDetail> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The old size has to be read before addAll, since it is the start position of the
        // inserted range.
        int size = this.contentsItems.size();
        this.contentsItems.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.contentsItems.get(position), position);
        // isFirst limits this to the first time position 0 is bound, and the defaultView check
        // skips it if a view was already recorded.
        if (position == 0 && this.isFirst) {
            if (this.defaultView == null) {
                LinearLayout layout = holder.getLayout();
                Intrinsics.checkNotNullExpressionValue(layout, "holder.layout");
                this.currentLayout = layout;
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                this.defaultView = itemView;
                LinearLayout linearLayout = this.currentLayout;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentLayout");
                    throw null;
                }
                // Gives the first item the selected border before telling observers through
                // isViewInited that it is ready.
                linearLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.layout_border_item_selected));
                isViewInited().setValue(Boolean.TRUE);
            }
            this.isFirst = false;
        }
        // The listener captures the position at bind time, and that value is what the click
        // reports.
        if (this.itemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    KidsModeVodItemAdapter.onBindViewHolder$lambda$4(KidsModeVodItemAdapter.this, holder, position, view);
                }
            });
        }
        // Example with 40 items: binds of positions 0 to 29 fill viewList to 30, binds 30 to 39 go
        // to updateViewList, and after the fortieth bind 30 + 10 equals 40, so the block below
        // moves them into viewList and posts true to isViewUpdated.
        if (this.viewList.size() < 30) {
            List<View> list = this.viewList;
            View itemView2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
            list.add(itemView2);
        } else {
            List<View> list2 = this.updateViewList;
            View itemView3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
            list2.add(itemView3);
        }
        // The merge happens only when the two list sizes together equal the current item count
        // exactly.
        if (this.updateViewList.size() != 0) {
            int size = this.viewList.size();
            if (this.updateViewList.size() + size == this.contentsItems.size()) {
                this.viewList.addAll(this.updateViewList);
                this.isViewUpdated.setValue(Boolean.TRUE);
            }
        }
        // Posts true each time the last item is bound, for example position 19 of 20 items.
        if (position == this.contentsItems.size() - 1) {
            isRequestUpdate().setValue(Boolean.TRUE);
        }
    }

    /**
     * Click handler behind the listener set in onBindViewHolder; it reads itemClick again at click
     * time and passes the bind-time position and the holder's thumbnail layout.
     */
    private static final void onBindViewHolder$lambda$4(KidsModeVodItemAdapter this$0, ViewHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ItemClick itemClick = this$0.itemClick;
        if (itemClick != null) {
            LinearLayout layout = holder.getLayout();
            Intrinsics.checkNotNullExpressionValue(layout, "holder.layout");
            itemClick.onItemClick(position, layout);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.kids_mode_vod_player_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.contentsItems.size();
    }

    /**
     * Looks up the thumbnail container, thumbnail image and title views once at creation so bind
     * can reuse them.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final LinearLayout layout;
        private final TextView title;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.layout = (LinearLayout) view.findViewById(R.id.ll_kids_mode_vod_thumbnail);
            this.img = (ImageView) view.findViewById(R.id.iv_kids_mode_vod_thumbnail);
            this.title = (TextView) view.findViewById(R.id.tv_kids_mode_title);
        }

        public final ImageView getImg() {
            return this.img;
        }

        public final LinearLayout getLayout() {
            return this.layout;
        }

        public final TextView getTitle() {
            return this.title;
        }

        /**
         * The title shown is the one set last: the sequence number in brackets, then the program
         * title.
         */
        public final void bind(KKidsVodReplayContentDetail item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.title.setText(item.getProgramSubtitle() + "|ACME " + item.getProgramPlannedDate() + " \ubc29\uc1a1");
            this.title.setText("[" + item.getProgramSequenceNumber() + "\ud654] " + item.getProgramTitle());
            List<String> imageList = item.getImageList();
            // A non-empty image list loads its first entry through the fixed 288x162 thumbnail
            // path; otherwise getImageH is loaded directly. Both paths center-crop and round the
            // corners with a radius of 6 pixels.
            if (imageList != null && !imageList.isEmpty()) {
                RequestManager requestManager = Glide.with(this.itemView);
                List<String> imageList1 = item.getImageList();
                String first;
                String imagePath;
                // The thumbnail server expects the image address without its scheme
                if (imageList1 != null && (first = imageList1.get(0)) != null) {
                    imagePath = first.replace("https://", "");
                } else {
                    imagePath = null;
                }
                requestManager.load("https://img.acme.example/images/288x162/" + imagePath).transform(new CenterCrop(), new RoundedCorners(6)).into(this.img);
            } else {
                Glide.with(this.itemView).load(item.getImageH()).transform(new CenterCrop(), new RoundedCorners(6)).into(this.img);
            }
        }
    }

    /**
     * Reading the delegate creates the LiveData on the first call and returns that same instance
     * afterwards.
     */
    private final MutableLiveData<Boolean> isViewInited() {
        return (MutableLiveData) this.isViewInited$delegate.getValue();
    }

    private final MutableLiveData<Boolean> isRequestUpdate() {
        return (MutableLiveData) this.isRequestUpdate$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getIsViewInited() {
        return isViewInited();
    }

    public final ItemClick getItemClick() {
        return this.itemClick;
    }

    /**
     * Callback for item clicks; layout is the thumbnail container of the clicked item.
     */
    public interface ItemClick {
        void onItemClick(int position, LinearLayout layout);
    }
}
