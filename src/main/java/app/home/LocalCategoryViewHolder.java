/*
 * Holds one category chip row for LocalCategoryAdapter: the tv_local_category TextView, found once
 * and checked so that a layout without it fails at creation, and the owning adapter, whose
 * hashtags list is read back during binding.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class LocalCategoryViewHolder extends RecyclerView.ViewHolder {
   public final LocalCategoryAdapter adapter;
   public final TextView categoryView;

   public LocalCategoryViewHolder(LocalCategoryAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      View view = this.itemView.findViewById(R.id.tv_local_category);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.categoryView = (TextView)view;
   }
}
