/*
 * Reacts to Glide image loads by showing or hiding a text fallback in a row, chosen by mode: mode
 * 0 expects a WeeklyRankViewHolder with a WeeklyTop30Item, any other mode a ThumbnailViewHolder3
 * with a SearchItem.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.data.newModel.SearchItem;
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30Item;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;

public final class RankItemBinder implements RequestListener<Drawable> {
   public final int mode;
   public final RecyclerView.ViewHolder holder;
   public final Object data;

   public RankItemBinder(RecyclerView.ViewHolder holder, Object data, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.data = data;
   }

   /**
    * Returning false lets Glide go on to set the drawable on its target; only mode 0 acts here,
    * hiding a fallback title that an earlier failed load may have shown in a reused row.
    */
   @Override
   public final boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      switch (mode) {
         case 0: {
            ((WeeklyRankViewHolder) holder).defaultText.setVisibility(View.GONE);
            return false;
         }
         default: {
            return false;
         }
      }
   }

   /**
    * The title is written into the fallback text and shown, and false still lets Glide apply any
    * error drawable to the target.
    */
   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      switch (mode) {
         case 0: {
            WeeklyRankViewHolder rankHolder = (WeeklyRankViewHolder) this.holder;
            rankHolder.defaultText.setText(((WeeklyTop30Item) data).getTitle());
            rankHolder.defaultText.setVisibility(View.VISIBLE);
            return false;
         }
         default: {
            ThumbnailViewHolder3 thumbnailHolder = (ThumbnailViewHolder3) this.holder;
            thumbnailHolder.binding.defaultTextView.setVisibility(View.VISIBLE);
            thumbnailHolder.binding.defaultTextView.setText(((SearchItem) data).getProgramTitle());
            return false;
         }
      }
   }
}
