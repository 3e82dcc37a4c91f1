/*
 * Holds one cast row for ContentAdapter with a title TextView and a nested RecyclerView, found
 * once by id at creation with the same ids as VodCastListViewHolder. Intrinsics makes construction
 * throw if either id is missing from the layout.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class VodCastViewHolder extends RecyclerView.ViewHolder {
   public final ContentAdapter adapter;
   public final TextView titleView;
   /**
    * The nested list; its adapter and layout manager are not set here.
    */
   public final RecyclerView castList;

   public VodCastViewHolder(ContentAdapter adapter, View itemView) {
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
