/*
 * Holds one hashtag title row for ContentAdapter, finding its TextView by id once at creation;
 * Intrinsics makes construction throw if the layout has no tv_hashtag_title.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class HashtagTitleViewHolder extends RecyclerView.ViewHolder {
   public final ContentAdapter adapter;
   public final TextView titleView;

   public HashtagTitleViewHolder(ContentAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      View view = this.itemView.findViewById(R.id.tv_hashtag_title);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.titleView = (TextView)view;
   }
}
