/*
 * Caches the four views of one wide favorite card (image, description, name and run time) for
 * MultiTypeAdapter's favorites mode, so each bind fills them without searching the layout again.
 * Every id is looked up once in the constructor and checked with Intrinsics, which throws if the
 * inflated layout lacks it.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class FavoriteViewHolder2 extends RecyclerView.ViewHolder {
   /**
    * Read back during binding to build the click listener on the card image.
    */
   public final MultiTypeAdapter adapter;
   public final ImageView cardImage;
   public final TextView description;
   public final TextView name;
   public final TextView runTime;

   public FavoriteViewHolder2(MultiTypeAdapter adapter, View itemView) {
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
      view = this.itemView.findViewById(R.id.tv_run_time);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.runTime = (TextView)view;
   }
}
