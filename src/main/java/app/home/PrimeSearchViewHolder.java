/*
 * Wraps an inflated kbsplus1 binding as a search row, with the binding's root as the item view,
 * and keeps the PrimeSearchAdapter so click code can reach its handler.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;

public final class PrimeSearchViewHolder extends RecyclerView.ViewHolder {

    public final PrimeSearchAdapter adapter;

    public final ItemKbsplus1Binding binding;

    public PrimeSearchViewHolder(PrimeSearchAdapter primeSearchAdapter, ItemKbsplus1Binding itemKbsplus1Binding) {
        super(itemKbsplus1Binding.getRoot());
        this.adapter = primeSearchAdapter;
        this.binding = itemKbsplus1Binding;
    }
}
