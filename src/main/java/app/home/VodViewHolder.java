/*
 * Holds the card image, description, name and station views of a VOD row, looked up once from the
 * inflated row so that binding only sets content.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class VodViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView descriptionView;
    public final TextView nameView;
    public final TextView stationView;

    public VodViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException if the id names a view of another type. A missing id
        // leaves the field null.
        View card = this.itemView.findViewById(R.id.iv_vod_cardview);
        this.imageView = (ImageView) card;
        View description = this.itemView.findViewById(R.id.tv_vod_description);
        this.descriptionView = (TextView) description;
        View name = this.itemView.findViewById(R.id.tv_vod_name);
        this.nameView = (TextView) name;
        View station = this.itemView.findViewById(R.id.tv_vod_station);
        this.stationView = (TextView) station;
    }
}
