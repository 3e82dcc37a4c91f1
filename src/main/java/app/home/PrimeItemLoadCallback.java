/*
 * Listens to Glide loads of a prime content image into a KbsPlusViewHolder. A successful load
 * leaves the holder as it is, while a failed load makes the holder's fallback text view visible
 * and sets the item's title on it. Both methods return false, so Glide still goes on to update the
 * target itself with the image or its error handling.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;

public final class PrimeItemLoadCallback implements RequestListener<Drawable> {
   public final KbsPlusViewHolder holder;
   public final PrimeHomeContentsEntity.ItemX item;

   public PrimeItemLoadCallback(KbsPlusViewHolder holder, PrimeHomeContentsEntity.ItemX item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = (Drawable)resource;
       return false;
   }

   // Without an image, the title is shown as text instead.
   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      KbsPlusViewHolder viewHolder = this.holder;
      viewHolder.binding.defaultTextView.setVisibility(View.VISIBLE);
      viewHolder.binding.defaultTextView.setText((CharSequence)this.item.getTitle());
       return false;
   }
}
