package app.home;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.data.newModel.SearchItem;
import kr.co.branetor.kplayer.data.newModel.WeeklyTop30Item;
import loader.ResultCallback;

/**
 * Image-load callback for a rank or search row. On error, the holder's default text shows the
 * item's title in place of the image. Mode 0 expects a WeeklyRankViewHolder with WeeklyTop30Item
 * data; other modes expect a ThumbnailViewHolder3 with SearchItem data.
 */
public final class RankItemBinder implements ResultCallback {
   public final int mode;
   public final RecyclerView.ViewHolder holder;
   public final Object data;

   public RankItemBinder(RecyclerView.ViewHolder holder, Object data, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.data = data;
   }

   @Override
   public final void onSuccess(Object result) {
      // Only mode 0 hides the fallback text on success.
      switch (mode) {
         case 0: {
            ((WeeklyRankViewHolder) holder).defaultText.setVisibility(8);
            return;
         }
         default: {
            return;
         }
      }
   }

   @Override
   public final void onError() {
      switch (mode) {
         case 0: {
            WeeklyRankViewHolder rankHolder = (WeeklyRankViewHolder) this.holder;
            rankHolder.defaultText.setText(((WeeklyTop30Item) data).getTitle());
            rankHolder.defaultText.setVisibility(0);
            return;
         }
         default: {
            ThumbnailViewHolder3 thumbnailHolder = (ThumbnailViewHolder3) this.holder;
            thumbnailHolder.binding.defaultTextView.setVisibility(0);
            thumbnailHolder.binding.defaultTextView.setText(((SearchItem) data).getProgramTitle());
            return;
         }
      }
   }
}
