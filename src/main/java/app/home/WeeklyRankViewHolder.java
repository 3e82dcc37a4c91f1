/*
 * Caches the views of a weekly ranking row, each found once by id and cast to its widget type.
 * RankItemBinder in mode 0 drives defaultText: it hides it when the poster loads and fills it with
 * the item title when the load fails. Lookups go through view and itemView, which are the same
 * object after super(view).
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class WeeklyRankViewHolder extends RecyclerView.ViewHolder {
   /**
    * The HomeListAdapter that built this row.
    */
   public final HomeListAdapter adapter;
   public final ImageView posterImage;
   public final TextView titleText;
   public final TextView rankStatusText;
   public final ImageView rankStatusIcon;
   public final TextView weeklyRankText;
   public final TextView defaultText;

   public WeeklyRankViewHolder(HomeListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      View posterView = view.findViewById(R.id.iv_poster_img);
      this.posterImage = (ImageView) posterView;
      View titleView = view.findViewById(R.id.tv_title);
      this.titleText = (TextView) titleView;
      View rankStatusView = view.findViewById(R.id.tv_rank_status);
      this.rankStatusText = (TextView) rankStatusView;
      View rankStatusIconView = view.findViewById(R.id.iv_rank_status);
      this.rankStatusIcon = (ImageView) rankStatusIconView;
      View weeklyRankView = view.findViewById(R.id.tv_weekly_rank);
      this.weeklyRankText = (TextView) weeklyRankView;
      View defaultTextView = itemView.findViewById(R.id.tv_simple_default_text);
      this.defaultText = (TextView) defaultTextView;
   }
}
