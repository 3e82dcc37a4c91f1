/*
 * Binds a list of prime home items to cards built from the kbsplus1 layout and sends card clicks
 * to a CallbackForwarder. On each bind the fallback text and award badge are hidden, the first
 * thumbnail is loaded through Glide with PrimeItemLoadCallback watching the load, and the title is
 * set with an "[HD+] " prefix. The badge shows only for one exact keyword. A null list is treated
 * as empty throughout.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;
import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;
import kotlin.collections.CollectionsKt;
import android.view.View;

public final class PrimeHomeContentsAdapter extends RecyclerView.Adapter<KbsPlusViewHolder> {

    /**
     * May be null; getItemCount then reports zero and onBindViewHolder binds nothing.
     */
    public final List items;

    public final CallbackForwarder listener;

    public PrimeHomeContentsAdapter(List list, CallbackForwarder callbackForwarder) {
        this.items = list;
        this.listener = callbackForwarder;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(KbsPlusViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.items;
        if (list != null) {
            // getOrNull returns null for a position outside the list, so an out-of-range position
            // leaves the card untouched instead of throwing.
            PrimeHomeContentsEntity.ItemX itemX = (PrimeHomeContentsEntity.ItemX) CollectionsKt.getOrNull(list, position);
            if (itemX != null) {
                ItemKbsplus1Binding itemKbsplus1Binding = holder.binding;
                // Both overlays are hidden before each bind because holders are reused, and a
                // badge left over from an earlier item would otherwise stay visible.
                itemKbsplus1Binding.defaultTextView.setVisibility(View.INVISIBLE);
                itemKbsplus1Binding.primeAwardImageView.setVisibility(View.INVISIBLE);
                // String.valueOf turns a null title into the text "null"; the visible title below
                // gets the same text after its prefix.
                itemKbsplus1Binding.titleTextView.setContentDescription(String.valueOf(itemX.getTitle()));
                RequestManager requestManager = Glide.with(holder.itemView);
                List<PrimeHomeContentsEntity.Thumbnail> thumbnailList = itemX.getThumbnailList();
                // The callback is given this holder and item so it can change this card when the
                // image load ends.
                PrimeItemLoadCallback primeItemLoadCallback = new PrimeItemLoadCallback(holder, itemX);
                String value = null;
                // Only the first thumbnail is used; with a null or empty list, value stays null
                // and is handed to Glide as is.
                PrimeHomeContentsEntity.Thumbnail thumbnail = thumbnailList != null ? (PrimeHomeContentsEntity.Thumbnail) CollectionsKt.getOrNull(thumbnailList, 0) : null;
                if (thumbnail != null) {
                    value = thumbnail.getValue();
                }
                ((RequestBuilder) requestManager.load(value).listener((com.bumptech.glide.request.RequestListener) primeItemLoadCallback).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(24))).into(itemKbsplus1Binding.thumbnailImageView);
                itemKbsplus1Binding.titleTextView.setText("[HD+] " + itemX.getTitle());
                // areEqual is null-safe, so a missing keyword simply leaves the badge hidden.
                if (Intrinsics.areEqual(itemX.getKeyword(), "수상")) {
                    itemKbsplus1Binding.primeAwardImageView.setVisibility(View.VISIBLE);
                }
                // The whole card root takes clicks here.
                // Missing fields are sent as empty strings rather than null, so the listener must accept "".
                PrimeHomeContentsAdapter adapter = holder.adapter;
                itemKbsplus1Binding.getRoot().setOnClickListener(v -> adapter.listener.invoke(itemX.getTargetUrl() != null ? itemX.getTargetUrl() : "", itemX.getProgramGenre() != null ? itemX.getProgramGenre() : ""));
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final KbsPlusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemKbsplus1Binding inflate = ItemKbsplus1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The holder keeps this adapter, and the click lambda in onBindViewHolder reaches listener
        // through it.
        return new KbsPlusViewHolder(this, inflate);
    }
}
