/*
 * Wraps one generated item binding for PrimeHomeContentsAdapter; the binding's root becomes the
 * holder's itemView, and the child views are reached through binding, as PrimeItemLoadCallback
 * does.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemKbsplus1Binding;

public final class KbsPlusViewHolder extends RecyclerView.ViewHolder {
   public final PrimeHomeContentsAdapter adapter;
   public final ItemKbsplus1Binding binding;

   public KbsPlusViewHolder(PrimeHomeContentsAdapter adapter, ItemKbsplus1Binding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
