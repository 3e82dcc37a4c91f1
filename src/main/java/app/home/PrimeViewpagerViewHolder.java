/*
 * Holds one prime view pager page: its item view is the generated binding's root, and it keeps the
 * adapter that built it.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.PrimeViewpagerItemBinding;

public final class PrimeViewpagerViewHolder extends RecyclerView.ViewHolder {
   public final PrimeViewPagerAdapter adapter;
   public final PrimeViewpagerItemBinding binding;

   public PrimeViewpagerViewHolder(PrimeViewPagerAdapter adapter, PrimeViewpagerItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
