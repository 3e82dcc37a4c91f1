/*
 * Keeps a WideMiniAdapter row's generated view binding together with the adapter that created it.
 * The binding root becomes the item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemWideMiniBinding;

public final class WideMiniViewHolder extends RecyclerView.ViewHolder {
    public final WideMiniAdapter adapter;
    public final ItemWideMiniBinding binding;

    public WideMiniViewHolder(WideMiniAdapter wideMiniAdapter, ItemWideMiniBinding itemWideMiniBinding) {
        // The binding root is handed to RecyclerView as itemView, so row views and click targets
        // all come from this binding.
        super(itemWideMiniBinding.getRoot());
        this.adapter = wideMiniAdapter;
        this.binding = itemWideMiniBinding;
    }
}
