/*
 * Holds the four views of a clip card row: thumbnail, title, play time and date. They are looked
 * up once from the inflated row, so binding code can set them without calling findViewById again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class ClipCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView playTimeView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public ClipCardViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException if the layout gives this id to a view of another
        // type. A missing id yields null here and fails only when the field is used.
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
