/*
 * Keeps a card binding and the SearchResultAdapter that created the holder, with the binding's
 * root as the item view, so binding code can reach both the child views and the adapter.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;

public final class ThumbnailViewHolder3 extends RecyclerView.ViewHolder {
    public final SearchResultAdapter owner;
    public final ItemKbsplus1Binding binding;

    public ThumbnailViewHolder3(SearchResultAdapter searchResultAdapter, ItemKbsplus1Binding itemKbsplus1Binding) {
        super(itemKbsplus1Binding.getRoot());
        this.owner = searchResultAdapter;
        this.binding = itemKbsplus1Binding;
    }
}
