/*
 * Looks up the poster, title and rank views of a home_big_item row once. It also keeps the
 * RankAdapter that built it, so the tap handler can reach that adapter's listener.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class RankViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView titleView;
    public final TextView rankView;
    public final RankAdapter adapter;

    public RankViewHolder(RankAdapter rankAdapter, View view) {
        super(view);
        this.adapter = rankAdapter;
        // Each cast throws ClassCastException if the layout gives that id a different view type.
        View viewFindViewById = itemView.findViewById(R.id.iv_poster_img);
        this.posterView = (ImageView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.tv_title);
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.tv_weekly_rank);
        this.rankView = (TextView) viewFindViewById3;
    }
}
