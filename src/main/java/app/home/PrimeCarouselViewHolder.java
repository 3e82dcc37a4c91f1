/*
 * Holds the prime-home carousel binding with its auto-scroll machinery: a main-thread Handler and
 * a Runnable that turns the pager every autoScrollDelayMs (5000 ms). The Runnable is only built
 * here; PrimeHomeAdapter posts it on bind, and removes and reposts it when the scroll control is
 * tapped.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ItemPrimeCarouselBinding;

public final class PrimeCarouselViewHolder extends RecyclerView.ViewHolder {
   public final PrimeHomeAdapter adapter;
   public final ItemPrimeCarouselBinding binding;
   public final long autoScrollDelayMs = 5000L;
   public final Handler scrollHandler;
   public final Runnable scrollRunnable;
   /**
    * Checked by the runnable before each step; once false, the runnable stops reposting itself and
    * the chain ends.
    */
   public boolean autoScrolling;

   public PrimeCarouselViewHolder(PrimeHomeAdapter adapter, ItemPrimeCarouselBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
      this.autoScrolling = true;
      this.scrollHandler = new Handler(Looper.getMainLooper());
      // Each run turns the carousel to its next page (after the last, the first) and posts itself
      // again while auto-scrolling is on.
      this.scrollRunnable = new Runnable() {
         @Override
         public void run() {
            RecyclerView.Adapter pages = binding.viewpagerPrime.getAdapter();
            if (autoScrolling && pages != null && pages.getItemCount() > 0) {
               binding.viewpagerPrime.setCurrentItem((binding.viewpagerPrime.getCurrentItem() + 1) % pages.getItemCount());
               scrollHandler.postDelayed(this, autoScrollDelayMs);
            }
         }
      };
   }
}
