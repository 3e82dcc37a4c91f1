/*
 * Holds the ItemKbsplus1Binding of one CgroupAdapter row, with the binding's root as the item
 * view, plus the adapter it belongs to.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ItemKbsplus1Binding binding;
    public final CgroupAdapter adapter;

    public ThumbnailViewHolder(CgroupAdapter cgroupAdapter, ItemKbsplus1Binding itemKbsplus1Binding) {
        super(itemKbsplus1Binding.getRoot());
        this.adapter = cgroupAdapter;
        this.binding = itemKbsplus1Binding;
    }
}
