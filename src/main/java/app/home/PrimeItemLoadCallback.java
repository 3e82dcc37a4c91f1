package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import imageload.ResultCallback;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity;

/**
 * Image-load result for one prime item. Success changes no views, so defaultTextView keeps
 * whatever visibility it already had.
 */
public final class PrimeItemLoadCallback implements ResultCallback {
   public final KbsPlusViewHolder holder;
   public final PrimeHomeContentsEntity.ItemX item;

   public PrimeItemLoadCallback(KbsPlusViewHolder holder, PrimeHomeContentsEntity.ItemX item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public void onSuccess(Object resource) {
      // Any resource that is not a Drawable throws ClassCastException here.
      Drawable drawable = (Drawable)resource;
   }

   // Without an image, the title is shown as text instead.
   @Override
   public void onError() {
      KbsPlusViewHolder viewHolder = this.holder;
      viewHolder.binding.defaultTextView.setVisibility(View.VISIBLE);
      viewHolder.binding.defaultTextView.setText((CharSequence)this.item.getTitle());
   }
}
