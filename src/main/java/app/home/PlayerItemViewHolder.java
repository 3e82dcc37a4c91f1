/*
 * Holds a player item binding and uses its root view as the item view, so binding code reaches
 * child views through binding.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ViewItemPlayerBinding;

public final class PlayerItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewItemPlayerBinding binding;

    public PlayerItemViewHolder(ContentAdapter contentAdapter, ViewItemPlayerBinding viewItemPlayerBinding) {
        super(viewItemPlayerBinding.getRoot());
        this.binding = viewItemPlayerBinding;
    }
}
