/*
 * Holds the thumbnail layout, thumbnail image and title view of one kids-mode VOD row.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class KidsVodViewHolder extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after super(itemView) returns, so itemView is already set when these
     * findViewById lookups run.
     */
    public final LinearLayout thumbnailLayout =
            (LinearLayout)itemView.findViewById(R.id.ll_kids_mode_vod_thumbnail);
    public final ImageView thumbnailImage =
            (ImageView)itemView.findViewById(R.id.iv_kids_mode_vod_thumbnail);
    public final TextView titleView =
            (TextView)itemView.findViewById(R.id.tv_kids_mode_title);
    public KidsVodViewHolder(View itemView) {
        super(itemView);
    }


}
