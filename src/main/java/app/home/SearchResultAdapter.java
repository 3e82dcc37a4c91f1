/*
 * Shows search results as thumbnail cards, one per SearchItem in the list passed at construction.
 * Each bind loads the item's image with Glide into the thumbnail, sets the title and wires a
 * thumbnail tap to the listener given to the constructor, which receives the tapped item.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import java.util.ArrayList;
import java.util.List;
import kr.co.branetor.kplayer.data.newModel.SearchItem;
import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes to the caller's list show here once the adapter is
     * notified.
     */
    public final List items;
    public final Function1<Object, Unit> listener;

    public SearchResultAdapter(ArrayList items, Function1<Object, Unit> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThumbnailViewHolder3 holder = (ThumbnailViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list2 = this.items;
        if (list2 != null) {
            // getOrNull returns null for an index outside the list; such a position, like a null
            // element, binds nothing and leaves the row as previously bound.
            SearchItem item = (SearchItem) CollectionsKt.getOrNull(list2, position);
            if (item != null) {
                ItemKbsplus1Binding binding = holder.binding;
                // Hidden for each bound item; RankItemBinder receives the outcome of the image
                // request below.
                binding.defaultTextView.setVisibility(View.INVISIBLE);
                // Center crop runs before the 24-pixel corner rounding, so the rounding applies to
                // the already cropped bitmap.
                com.bumptech.glide.RequestBuilder a = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder.itemView).load(item.getImageH()).listener((com.bumptech.glide.request.RequestListener) new RankItemBinder(holder, item, 1)).transform(new CenterCrop(), new RoundedCorners(24));
                a.into(binding.thumbnailImageView);
                SearchResultAdapter owner = holder.owner;
                // The listener is read from holder.owner at click time, and the lambda captures
                // this row's item.
                binding.thumbnailImageView.setOnClickListener(v -> owner.listener.invoke(item));
                binding.titleTextView.setText(item.getProgramTitle());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemKbsplus1Binding inflate = ItemKbsplus1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ThumbnailViewHolder3(this, inflate);
    }
}
