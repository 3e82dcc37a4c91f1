/*
 * Wraps one generated section binding for PrimeHomeAdapter's grid rows; its root is the itemView,
 * and binding gives access to the title, button and nested grid.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.SectionPrimeHomeBinding;

public final class PrimeSectionViewHolder extends RecyclerView.ViewHolder {
   public final PrimeHomeAdapter adapter;
   public final SectionPrimeHomeBinding binding;
	
   public PrimeSectionViewHolder(PrimeHomeAdapter adapter, SectionPrimeHomeBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
