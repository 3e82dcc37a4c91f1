/*
 * Holds the thumbnail, title, play time and date views of a clip row. They are looked up once from
 * the inflated row, and the holder also keeps the ContentAdapter that created it.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class ClipItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter passed in at construction; this class stores it but never reads it.
     */
    public final ContentAdapter adapter;
    public final TextView dateView;
    public final TextView playTimeView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public ClipItemViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        // Each cast throws ClassCastException if the layout gives the id to a view of another
        // type. A missing id stays null until the field is used.
        View thumbnail = this.itemView.findViewById(R.id.iv_tv_clip_covi_thumbnail);
        this.thumbnailView = (ImageView) thumbnail;
        View title = this.itemView.findViewById(R.id.tv_tv_clip_covi_title);
        this.titleView = (TextView) title;
        View playTime = this.itemView.findViewById(R.id.tv_tv_clip_play_time);
        this.playTimeView = (TextView) playTime;
        View date = this.itemView.findViewById(R.id.tv_tv_clip_item_date);
        this.dateView = (TextView) date;
    }
}
