/*
 * Lists hashtag categories as tappable chips, inflating a LocalCategoryViewHolder per row and
 * filling it from the KVodHashTagData at that position in hashtags. On the first bind of position
 * 0, that row gets the white rounded background and black text and is kept in firstView. Every tap
 * passes the tapped row, firstView and the position to clickListener. Callers assign hashtags and
 * clickListener from outside.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.KVodHashTagData;

public final class LocalCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Read at bind time: rows bound while it is null get no click handler, so set it before the
    * list is populated.
    */
   public ItemClickListener3 clickListener;
   /**
    * Set only once, on the first bind of position 0, and passed unchanged with every tap.
    */
   public View firstView;
   public final Context context;
   public List hashtags;
   public boolean firstBind;

   public LocalCategoryAdapter(Context context) {
      super();
      this.context = context;
      this.hashtags = CollectionsKt.emptyList();
      this.firstBind = true;
   }

   @Override
   public int getItemCount() {
      return this.hashtags.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(this.context).inflate(R.layout.local_rv_item, parent, false);
      Intrinsics.checkNotNull(view);
      return new LocalCategoryViewHolder(this, view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	   LocalCategoryViewHolder holder2 = (LocalCategoryViewHolder) holder;
      Intrinsics.checkNotNullParameter(holder2, "holder");
      KVodHashTagData item = (KVodHashTagData)this.hashtags.get(position);
      Intrinsics.checkNotNullParameter(item, "item");
      TextView categoryView = holder2.categoryView;
      categoryView.setText((CharSequence)item.getHashtag());
      holder2.itemView.setContentDescription(String.valueOf(((KVodHashTagData)holder2.adapter.hashtags.get(position)).getHashtag()));
      // Replaces the description set just above, so the final spoken label is the chip text plus
      // the suffix " 선택".
      holder2.itemView.setContentDescription((CharSequence)(categoryView.getText() + " 선택"));
      // The first item starts out highlighted on the first bind.
      if (position == 0 &&  this.firstBind) {
         if ( this.firstView == null) {
            View itemView = holder2.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
           this.firstView = itemView;
         }
          holder2.itemView.setBackground( this.context.getDrawable(R.drawable.background_rectangle_white_rad24));
         ((TextView)holder2.itemView.findViewById(R.id.tv_local_category)).setTextColor( this.context.getColor(R.color.black));
         // Cleared so later binds of position 0, for example after scrolling back, no longer apply
         // the selected style.
         this.firstBind = false;
      }
      if ( this.clickListener != null) {
         ItemClickListener3 listener = this.clickListener;
         holder2.itemView.setOnClickListener(v -> listener.onItemClick(holder2.itemView, this.firstView, position));
      }
	   
   }
}
