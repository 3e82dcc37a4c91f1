/*
 * Shows a possibly null list of CgroupItemEntity.Item entries as thumbnail cards with a title and
 * rank number, and hands a tapped item to a callback. onCreateViewHolder inflates the card binding
 * and wraps it in a KbsPlusItemViewHolder that keeps this adapter. onBindViewHolder fills that
 * holder and wires the thumbnail click back through the holder's adapter to onItemClick.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;
import kotlin.jvm.functions.Function1;

public final class CgroupItemAdapter extends RecyclerView.Adapter {
    /**
     * May be null; the adapter then reports zero items and binds nothing.
     */
    public final List items;
    public final Function1 onItemClick;

    public CgroupItemAdapter(List list, Function1 searchResultHandler) {
        this.items = list;
        this.onItemClick = searchResultHandler;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KbsPlusItemViewHolder kbsPlusItemViewHolder = (KbsPlusItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(kbsPlusItemViewHolder, "holder");
        List list = this.items;
        if (list != null) {
            // getOrNull returns null for a position outside the list, so such a bind leaves the
            // holder's views unchanged.
            CgroupItemEntity.Item item = (CgroupItemEntity.Item) kotlin.collections.CollectionsKt.getOrNull(list, position);
            if (item != null) {
                ItemKbsplus1Binding itemKbsplus1Binding = kbsPlusItemViewHolder.binding;
                // INVISIBLE hides the default text but keeps its space in the layout. Glide then
                // center-crops the thumbnail and rounds its corners by 24 pixels, and
                // ThumbnailLoadListener2 gets the load result along with this holder and item.
                itemKbsplus1Binding.defaultTextView.setVisibility(View.INVISIBLE);
                ((RequestBuilder) Glide.with(kbsPlusItemViewHolder.itemView).load(item.getImageH())
                        .listener((com.bumptech.glide.request.RequestListener) new ThumbnailLoadListener2(kbsPlusItemViewHolder, item))
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(24))).into(itemKbsplus1Binding.thumbnailImageView);
                View view = itemKbsplus1Binding.thumbnailImageView;
                CgroupItemAdapter adapter = kbsPlusItemViewHolder.adapter;
                // The lambda captures the item bound now, and a later bind of this holder replaces
                // it with a listener for the new item.
                view.setOnClickListener(v -> adapter.onItemClick.invoke(item));
                itemKbsplus1Binding.titleTextView.setText(item.getTitle());
                itemKbsplus1Binding.rankTextView.setVisibility(View.VISIBLE);
                TextView textView = itemKbsplus1Binding.rankTextView;
                Integer sortOrder = item.getSortOrder();
                // A null sort order clears the rank text instead of showing a number; a sort order
                // of 3 shows as "3".
                textView.setText(sortOrder != null ? String.valueOf(sortOrder.intValue()) : null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemKbsplus1Binding inflate = ItemKbsplus1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new KbsPlusItemViewHolder(this, inflate);
    }
}
