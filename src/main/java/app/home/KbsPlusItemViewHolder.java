/*
 * Wraps one view binding, using its root as the item view, and keeps a CgroupItemAdapter that
 * bind-time code can reach.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;

public final class KbsPlusItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemKbsplus1Binding binding;
    public final CgroupItemAdapter adapter;

    public KbsPlusItemViewHolder(CgroupItemAdapter adapter, ItemKbsplus1Binding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
