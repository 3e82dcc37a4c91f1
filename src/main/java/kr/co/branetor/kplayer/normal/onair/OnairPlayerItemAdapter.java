/*
 * A RecyclerView adapter listing on-air items. Each row shows a thumbnail, or the subtitle in its
 * place when there is no network URL, along with the title, subtitle and formatted start and end
 * times. A row is marked as playing when its channel code matches the item given to the
 * constructor. Clicking a row passes that row's item to the callback. setItems and setCallback
 * only replace the stored references; changed rows appear only after the RecyclerView is told to
 * rebind.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kr.co.branetor.domain.model.mapper.OnairItem;
import kr.co.branetor.kplayer.databinding.ViewItemPlayerBinding;
import kr.co.branetor.utility.ConvertUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class OnairPlayerItemAdapter
extends RecyclerView.Adapter<OnairPlayerItemAdapter.ViewHolder> {
    /**
     * May be null, in which case clicks do nothing.
     */
    private Function1<? super OnairItem, Unit> callback;
    private List<OnairItem> items;
    /**
     * The currently playing item, compared by channel code. When it is null, no row's indicator is
     * changed.
     */
    private final OnairItem onairItem;
    /**
     * Set during bind to the most recent holder whose item matches the playing channel. Nothing in
     * this class clears it.
     */
    private ViewHolder selectedHolder;

    public OnairPlayerItemAdapter(OnairItem onairItem, Function1<? super OnairItem, Unit> function1, List<OnairItem> list) {
        this.onairItem = onairItem;
        this.callback = function1;
        this.items = list;
    }

    /**
     * The stored function accepts a supertype of OnairItem, so it can accept any OnairItem.
     */
    @SuppressWarnings("unchecked")
    public final Function1<OnairItem, Unit> getCallback() {
        return (Function1<OnairItem, Unit>) this.callback;
    }

    @Override
    public int getItemCount() {
        List<OnairItem> list = this.items;
        // A null list counts as zero, so no row is bound.
        int count = list != null ? list.size() : 0;
        return count;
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

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        List<OnairItem> list = this.items;
        // If the list is null or empty at bind time, the holder keeps its earlier content and
        // click listener.
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            list = this.items;
            OnairItem onairItem = list.get(position);
            viewHolder.bind(onairItem, this.onairItem);
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item. It reads the callback at click time, so a later setCallback also affects rows
            // already bound.
            viewHolder.itemView.setOnClickListener(view -> {
                Function1<? super OnairItem, Unit> function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(onairItem);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ViewItemPlayerBinding binding = ViewItemPlayerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    public final void setCallback(Function1<? super OnairItem, Unit> function1) {
        this.callback = function1;
    }

    public final void setItems(List<OnairItem> list) {
        this.items = list;
    }

    public final void setSelectedHolder(ViewHolder viewHolder) {
        this.selectedHolder = viewHolder;
    }

    public final class ViewHolder
    extends RecyclerView.ViewHolder {
        private final ViewItemPlayerBinding binding;

        public ViewHolder(ViewItemPlayerBinding viewItemPlayerBinding) {
            super(viewItemPlayerBinding.getRoot());
            this.binding = viewItemPlayerBinding;
        }

        // Turns "HHmm..." into "HH:mm"
        private final String getFormattedTime(String time) {
            String formatted;
            // Needs at least four characters; only the first four are used. For example "0930" and
            // "093015" both give "09:30", while "930" gives "00:00". A null string throws at
            // length().
            boolean hasTime = time.length() > 3;
            if (hasTime) {
                Object[] objectArray = new Object[2];
                objectArray[0] = time.substring(0, 2);
                objectArray[1] = time.substring(2, 4);
                formatted = String.format("%s:%s", objectArray);
            } else {
                formatted = "00:00";
            }
            return formatted;
        }

        public final void bind(OnairItem onairItem, OnairItem playingItem) {
            // URLUtil.isNetworkUrl accepts only http and https URLs. Any other value falls back to
            // showing the subtitle as text.
            if (URLUtil.isNetworkUrl(onairItem.getThumbnail_url())) {
                String url;
                // Thumbnails on "s3" are loaded over http, others through the resized image host
                if (kf.j_2.I(onairItem.getThumbnail_url(), "s3", false)) {
                    // indexOf finds the first case-sensitive "s3", and the characters after it are
                    // appended to "http".
                    String path = onairItem.getThumbnail_url().substring(StringsKt.indexOf(onairItem.getThumbnail_url(), "s3", 0, false) + 2,
                            onairItem.getThumbnail_url().length());
                    url = "http".concat(path);
                } else {
                    url = "https://img.tvstation.example/390x219/".concat(StringsKt.replace(onairItem.getThumbnail_url(), "https://", "", false));
                }
                this.binding.tvThumbnail.setVisibility(View.GONE);
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // bitmap. Glide's RoundedCorners radius is in pixels.
                Glide.with(this.binding.getRoot().getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(8))
                        .into(this.binding.thumbnail);
            } else {
                this.binding.tvThumbnail.setVisibility(View.VISIBLE);
                this.binding.tvThumbnail.setText(onairItem.getSubtitle());
            }
            View root = this.binding.getRoot();
            ConvertUtils convertUtils = ConvertUtils.INSTANCE;
            // Padding is reset on every bind, 4 dp left and right and 8 dp top and bottom,
            // converted through ConvertUtils.
            int left = convertUtils.fromDpToPixelAsInt(this.binding.getRoot().getContext(), 4.0f);
            int top = convertUtils.fromDpToPixelAsInt(this.binding.getRoot().getContext(), 8.0f);
            int right = convertUtils.fromDpToPixelAsInt(this.binding.getRoot().getContext(), 4.0f);
            root.setPadding(left, top, right, convertUtils.fromDpToPixelAsInt(this.binding.getRoot().getContext(), 8.0f));
            this.binding.title.setText(onairItem.getTitle());
            this.binding.subtitle.setText(onairItem.getSubtitle());
            this.binding.timeStart.setText(this.getFormattedTime(onairItem.getTime_start()));
            this.binding.timeEnd.setText(this.getFormattedTime(onairItem.getTime_end()));
            // When playingItem is null, the indicator visibility is left untouched, so a recycled
            // holder keeps its previous state.
            if (playingItem != null) {
                OnairPlayerItemAdapter onairPlayerItemAdapter = OnairPlayerItemAdapter.this;
                // Objects.equals treats two null channel codes as a match.
                if (Objects.equals(playingItem.getChannel_code(), onairItem.getChannel_code())) {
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
