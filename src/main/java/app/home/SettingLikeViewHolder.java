/*
 * Row holder for a settings list item, keeping the item's inflated binding and the HomeListAdapter
 * that created it for use during binding.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import kr.co.branetor.kplayer.databinding.SettingLikeItemBinding;

public final class SettingLikeViewHolder extends RecyclerView.ViewHolder {
    public final HomeListAdapter adapter;
    public final SettingLikeItemBinding binding;

    public SettingLikeViewHolder(HomeListAdapter adapter, SettingLikeItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
