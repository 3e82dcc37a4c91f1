/*
 * Holds one cast row for ContentAdapter: a title TextView and a nested RecyclerView for the cast
 * list, both found once by id when the holder is created. Intrinsics makes construction throw if
 * the layout lacks rv_vod_cast or tv_vod_cast_title.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class VodCastListViewHolder extends RecyclerView.ViewHolder {
   public final ContentAdapter adapter;
   public final TextView titleView;
   /**
    * The nested list; its adapter and layout manager are not set here.
    */
   public final RecyclerView castList;

   public VodCastListViewHolder(ContentAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      View view = this.itemView.findViewById(R.id.rv_vod_cast);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.castList = (RecyclerView)view;
      view = this.itemView.findViewById(R.id.tv_vod_cast_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.titleView = (TextView)view;
   }
}
