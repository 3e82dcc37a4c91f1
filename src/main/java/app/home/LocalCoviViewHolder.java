/*
 * Caches the title, date, thumbnail and playtime views of one list item, looked up once when the
 * holder is created so binding code can reach them directly.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class LocalCoviViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView dateView;
    public final ImageView thumbnailView;
    public final TextView playtimeView;

    public LocalCoviViewHolder(View view) {
        super(view);
        // Each cast assumes the layout gives that id the matching view type; otherwise
        // construction throws ClassCastException.
        View viewFindViewById = itemView.findViewById(R.id.tv_local_covi_title);
        this.titleView = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.tv_local_covi_date);
        this.dateView = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.iv_local_thumbnail);
        this.thumbnailView = (ImageView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(R.id.tv_local_playtime);
        this.playtimeView = (TextView) viewFindViewById4;
    }
}
