/*
 * Caches the image, description, name and views text of one favorite card for ContentAdapter,
 * looked up once when the holder is created. It uses the same card ids as FavoriteViewHolder2 but
 * reads tv_views instead of tv_run_time, so its layout must contain tv_views. Each lookup is
 * checked with Intrinsics, which throws on a missing id.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class FavoriteViewsViewHolder extends RecyclerView.ViewHolder {
   public final  ContentAdapter adapter;
   public final ImageView cardImage;
   public final TextView description;
   public final TextView name;
   public final TextView views;

   public FavoriteViewsViewHolder(ContentAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      View view = this.itemView.findViewById(R.id.iv_favorite_cardview);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.cardImage = (ImageView)view;
      view = this.itemView.findViewById(R.id.tv_favorite_description);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.description = (TextView)view;
      view = this.itemView.findViewById(R.id.tv_favorite_name);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.name = (TextView)view;
      view = this.itemView.findViewById(R.id.tv_views);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.views = (TextView)view;
   }
}
