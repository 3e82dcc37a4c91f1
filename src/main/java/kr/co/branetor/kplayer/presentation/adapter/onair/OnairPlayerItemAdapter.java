/*
 * Binds a list of on-air items into RecyclerView rows, each with a thumbnail or subtitle text, a
 * title, a subtitle and start and end times. The adapter holds the list, one featured item and an
 * optional click callback. onCreateViewHolder inflates a row, and onBindViewHolder passes the item
 * at that position, plus the featured item, to ViewHolder.bind. A row whose channel code equals
 * the featured item's shows the now-playing marker and is recorded as selectedHolder. Clicking a
 * row hands its item to the callback when one is set.
 */
package kr.co.branetor.kplayer.presentation.adapter.onair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.text.StringsKt;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.ViewItemPlayerBinding;
import kr.co.branetor.utility.ConvertUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnairPlayerItemAdapter extends RecyclerView.Adapter<OnairPlayerItemAdapter.ViewHolder> {

    /**
     * Read when the click happens, not when the row is bound, so a callback set later through
     * setCallback reaches rows already on screen; while it is null, clicks do nothing.
     */
    private Function1<? super OnairItem, Unit> callback;

    /**
     * Compared by channel code against each bound row to mark what is playing; when it is null,
     * bind leaves the marker's visibility untouched.
     */
    private final OnairItem onairItem;
    private List<OnairItem> items;

    /**
     * Written from ViewHolder.bind whenever a bound row matches onairItem by channel code, so it
     * holds the most recently bound match.
     */
    private ViewHolder selectedHolder;

    /**
     * Default-argument constructor: bit 2 of mask drops function1 and bit 4 drops list, so
     * either one ends up null.
     */
    public OnairPlayerItemAdapter(OnairItem onairItem, Function1<? super OnairItem, Unit> function1, List<OnairItem> list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(onairItem, (mask & 2) != 0 ? null : function1, (mask & 4) != 0 ? null : list);
    }

    /**
     * Listener target for a row click: it forwards the row's item to whatever callback the adapter
     * holds at that moment.
     */
    private static final void onItemClicked(OnairPlayerItemAdapter onairPlayerItemAdapter, OnairItem onairItem, View view) {
        Intrinsics.checkNotNullParameter(onairPlayerItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(onairItem, "$item");
        Function1<? super OnairItem, Unit> function1 = onairPlayerItemAdapter.callback;
        if (function1 != null) {
            function1.invoke(onairItem);
        }
    }


    /**
     * Any of the three arguments may be null; a null list gives zero rows.
     */
    public OnairPlayerItemAdapter(OnairItem onairItem, Function1<? super OnairItem, Unit> function1, List<OnairItem> list) {
        this.onairItem = onairItem;
        this.callback = function1;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean z = false;
        List<OnairItem> list = this.items;
        if (list != null) {
            Collection collection = list;
            // Rows bind only when the list is non-null and non-empty; getItemCount returns its
            // size, so position is within range here.
            if (!collection.isEmpty()) {
                z = true;
            }
        }


        if (z) {
            List<OnairItem> list2 = this.items;
            Intrinsics.checkNotNull(list2);
            OnairItem onairItem = list2.get(position);
            holder.bind(onairItem, this.onairItem);
            // A new listener is set on every bind, so a recycled row view reports the item it now
            // shows rather than the one it showed before.
            holder.itemView.setOnClickListener(v -> onItemClicked(this, onairItem, v));
        }
    }

    @Override
    public OnairPlayerItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ViewItemPlayerBinding inflate = ViewItemPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new ViewHolder(inflate);
    }

    // Entry point for the item click listener.
    public static void dispatchItemClick(OnairPlayerItemAdapter onairPlayerItemAdapter, OnairItem onairItem, View view) {
        onItemClicked(onairPlayerItemAdapter, onairItem, view);
    }

    public final Function1<OnairItem, Unit> getCallback() {
        return (Function1<OnairItem, Unit>) this.callback;
    }


    @Override
    public int getItemCount() {
        int i;
        List<OnairItem> list = this.items;
        if (list != null) {
            // A null list counts as zero rows.
            i = list.size();
        } else {
            i = 0;
        }
        return i;
    }

    public final List<OnairItem> getItems() {
        return this.items;
    }

    public final OnairItem getOnairItem() {
        return this.onairItem;
    }

    public final ViewHolder getSelectedHolder() {
        return this.selectedHolder;
    }

    public final void setCallback(Function1<? super OnairItem, Unit> function1) {
        this.callback = function1;
    }

    /**
     * Only the reference is swapped; the caller must notify the adapter so RecyclerView rebinds.
     */
    public final void setItems(List<OnairItem> list) {
        this.items = list;
    }

    public final void setSelectedHolder(ViewHolder viewHolder) {
        this.selectedHolder = viewHolder;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewItemPlayerBinding binding;

        public ViewHolder(ViewItemPlayerBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private final String getFormattedTime(String time) {
            // The first four characters are read as HHMM: "0930" and "093000" both give "09:30",
            // and three characters or fewer give "00:00".
            return time.length() > 3 ? String.format("%s:%s", time.substring(0, 2), time.substring(2, 4)) : "00:00";
        }

        public final void bind(OnairItem item, OnairItem featuredItem) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Network URLs load an image into the thumbnail view; anything else shows the subtitle
            // in the text placeholder instead.
            if (URLUtil.isNetworkUrl(item.getThumbnail_url())) {
                String thumbnailUrl;
                if (item.getThumbnail_url().contains("s3")) {
                    // For URLs containing "s3", the text after the first "s3" is kept and "http"
                    // is put in front of it.
                    String substring = item.getThumbnail_url().substring(StringsKt.indexOf(item.getThumbnail_url(), "s3", 0, false) + 2, item.getThumbnail_url().length());
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    thumbnailUrl = "http".concat(substring);
                } else {
                    thumbnailUrl = "https://img.tvstation.example/media/390x219/".concat(StringsKt.replace(item.getThumbnail_url(), "https://", "", false));
                }

                this.binding.tvThumbnail.setVisibility(View.GONE);
                // Glide first crops the image to fill the view, then rounds its corners with an
                // 8-pixel radius.
                Glide.with(this.binding.getRoot().getContext()).load(thumbnailUrl).transform(new CenterCrop(), new RoundedCorners(8)).into(this.binding.thumbnail);
            } else {
                binding.tvThumbnail.setVisibility(View.VISIBLE);
                binding.tvThumbnail.setText(item.getSubtitle());
            }

            View root = this.binding.getRoot();
            ConvertUtils instance = ConvertUtils.INSTANCE;
            Context context = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            int fromDpToPixelAsInt = instance.fromDpToPixelAsInt(context, 4.0f);
            Context context2 = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
            int fromDpToPixelAsInt2 = instance.fromDpToPixelAsInt(context2, 8.0f);
            Context context3 = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "binding.root.context");
            int fromDpToPixelAsInt3 = instance.fromDpToPixelAsInt(context3, 4.0f);
            Context context4 = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "binding.root.context");
            // Sets 4 dp of padding on the left and right and 8 dp on the top and bottom, each
            // converted to pixels through ConvertUtils for this context.
            root.setPadding(fromDpToPixelAsInt, fromDpToPixelAsInt2, fromDpToPixelAsInt3, instance.fromDpToPixelAsInt(context4, 8.0f));
            this.binding.title.setText(item.getTitle());
            this.binding.subtitle.setText(item.getSubtitle());
            this.binding.timeStart.setText(getFormattedTime(item.getTime_start()));
            this.binding.timeEnd.setText(getFormattedTime(item.getTime_end()));
            if (featuredItem != null) {
                OnairPlayerItemAdapter onairPlayerItemAdapter = OnairPlayerItemAdapter.this;
                // Matching uses the channel code alone, so every row of the featured channel shows
                // the marker, and the last one bound becomes selectedHolder.
                if (Intrinsics.areEqual(featuredItem.getChannel_code(), item.getChannel_code())) {
                    this.binding.currentPlayContentImageView.setVisibility(View.VISIBLE);
                    onairPlayerItemAdapter.setSelectedHolder(this);
                } else {
                    this.binding.currentPlayContentImageView.setVisibility(View.GONE);
                }
            }
        }

        public final ViewItemPlayerBinding getBinding() {
            return this.binding;
        }
    }
}
