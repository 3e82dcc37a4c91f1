/*
 * Caches the views of one VOD player row so binding never searches the hierarchy again: each field
 * is found once by id in the constructor and cast to its widget type. VodPlayerAdapter's player
 * branch writes into these fields and reaches its own pending id, context and item list through
 * the adapter reference. An id missing from the layout leaves its field null, and a view of
 * another type fails the cast at construction.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class VodPlayerViewHolder extends RecyclerView.ViewHolder {
   /**
    * Adapter that created this holder; binding reads its state through this field.
    */
   public final VodPlayerAdapter adapter;
   public final ImageView thumbnail;
   public final TextView titleText;
   public final TextView dateText;
   public final TextView mainStoryText;
   public final TextView previewText;
   public final ConstraintLayout background;
   public final ImageView ccIcon;
   public final ImageView dvsIcon;
   public final ImageView threeMinIcon;

   public VodPlayerViewHolder(VodPlayerAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      View thumbnailView = itemView.findViewById(R.id.iv_vod_replay_covi_thumbnail);
      this.thumbnail = (ImageView) thumbnailView;
      View titleView = itemView.findViewById(R.id.tv_vod_replay_title);
      this.titleText = (TextView) titleView;
      View dateView = itemView.findViewById(R.id.tv_vod_replay_datetime);
      this.dateText = (TextView) dateView;
      View mainStoryView = itemView.findViewById(R.id.tv_vod_replay_main_story);
      this.mainStoryText = (TextView) mainStoryView;
      View previewView = itemView.findViewById(R.id.tv_vod_replay_preview);
      this.previewText = (TextView) previewView;
      View backgroundView = itemView.findViewById(R.id.cl_vod_player_item_bg);
      this.background = (ConstraintLayout) backgroundView;
      View ccView = itemView.findViewById(R.id.iv_vod_replay_cc);
      this.ccIcon = (ImageView) ccView;
      View dvsView = itemView.findViewById(R.id.iv_vod_replay_dvs);
      this.dvsIcon = (ImageView) dvsView;
      View threeMinView = itemView.findViewById(R.id.iv_vod_replay_3min);
      this.threeMinIcon = (ImageView) threeMinView;
   }
}
