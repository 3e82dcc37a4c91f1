/*
 * Binds prime search results to kbsplus1 cards. Each bind hides the fallback text, loads the
 * item's wide image through Glide with PrimeSearchThumbnailListener, which shows the title as text
 * if the load fails, shows the prime icon and sets a prefixed title. Taps on the thumbnail pass
 * the program code and id to the handler.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.view.View;

public final class PrimeSearchAdapter extends RecyclerView.Adapter<PrimeSearchViewHolder> {

    /**
     * Checked non-null in the constructor, so getItemCount reads its size with no null guard.
     */
    public final List items;

    /**
     * Receives the program code first and the id second when a thumbnail is tapped.
     */
    public final Function2<? super String, ? super String, Unit> handler;

    public PrimeSearchAdapter(List<PrimeSearchList.PrimeSearchItem> items, Function2<? super String, ? super String, Unit> handler) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.handler = handler;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(PrimeSearchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // get throws for a position outside the list, and checkNotNull throws on a null element,
        // so the list must hold no nulls.
        PrimeSearchList.PrimeSearchItem primeSearchItem = (PrimeSearchList.PrimeSearchItem) this.items.get(position);
        Intrinsics.checkNotNull(primeSearchItem);
        ItemKbsplus1Binding itemKbsplus1Binding = holder.binding;
        // Hidden on every bind so a reused holder does not keep the fallback title left by an
        // earlier failed load.
        itemKbsplus1Binding.defaultTextView.setVisibility(View.INVISIBLE);
        ((RequestBuilder) Glide.with(holder.itemView).load(primeSearchItem.getImageW()).listener((com.bumptech.glide.request.RequestListener) new PrimeSearchThumbnailListener(holder, primeSearchItem)).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(24))).into(itemKbsplus1Binding.thumbnailImageView);
        // Only ever set visible here; nothing in this adapter hides it.
        itemKbsplus1Binding.primeIcon.setVisibility(View.VISIBLE);
        // A null program title shows as "[HD+] null".
        itemKbsplus1Binding.titleTextView.setText("[HD+] " + primeSearchItem.getProgramTitle());
        // Only the thumbnail takes clicks, whereas the prime home list listens on the whole card
        // root.
        // Missing programCode or id is sent as an empty string.
        PrimeSearchAdapter adapter = holder.adapter;
        itemKbsplus1Binding.thumbnailImageView.setOnClickListener(v -> adapter.handler.invoke(
                primeSearchItem.getProgramCode() != null ? primeSearchItem.getProgramCode() : "",
                primeSearchItem.getId() != null ? primeSearchItem.getId() : ""));
    }

    @Override // RecyclerView.Adapter
    public final PrimeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemKbsplus1Binding inflate = ItemKbsplus1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The holder keeps this adapter so the thumbnail click lambda can reach handler.
        return new PrimeSearchViewHolder(this, inflate);
    }
}
