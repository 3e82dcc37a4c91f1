/*
 * Holds the title, date, thumbnail and play-time views of one sports row, each looked up by id
 * once when the holder is created.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class SportViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public final TextView dateView;

    public final ImageView thumbnailView;

    public final TextView playtimeView;

    public SportViewHolder(View itemView) {
        super(itemView);
        // Each lookup goes through this.itemView, the view passed to super. findViewById returns
        // null for an id missing from the layout, and the cast keeps that null.
        View itemView1 = this.itemView;
        View findViewById = itemView1.findViewById(R.id.tv_sport_covi_title);
        this.titleView = (TextView) findViewById;

        View itemView2 = this.itemView;
        View findViewById1 = itemView2.findViewById(R.id.tv_sport_covi_date);
        this.dateView = (TextView) findViewById1;

        View itemView3 = this.itemView;
        View findViewById2 = itemView3.findViewById(R.id.iv_sport_thumbnail);
        this.thumbnailView = (ImageView) findViewById2;

        View itemView4 = this.itemView;
        View findViewById3 = itemView4.findViewById(R.id.tv_sport_playtime);
        this.playtimeView = (TextView) findViewById3;
    }
}
