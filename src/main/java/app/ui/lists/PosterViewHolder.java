/*
 * RecyclerView holder with image, title and subtitle slots, left null until a caller assigns them.
 */
package app.ui.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView subtitleView;
    public TextView titleView;

    public PosterViewHolder(View view) {
        super(view);
    }
}
