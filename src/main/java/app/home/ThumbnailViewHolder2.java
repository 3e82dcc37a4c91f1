/*
 * Caches a thumbnail image and its left and right dummy images for one row, together with the
 * ContentAdapter passed in.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class ThumbnailViewHolder2 extends RecyclerView.ViewHolder {

    public final ContentAdapter adapter;

    public final ImageView leftDummyImage;

    public final ImageView rightDummyImage;

    public final ImageView thumbnailImage;

    public ThumbnailViewHolder2(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Lookups use the itemView argument and run once per holder, not on every bind.
        View findViewById = itemView.findViewById(R.id.iv_img_left_dummy);
        this.leftDummyImage = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.iv_img_right_dummy);
        this.rightDummyImage = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.iv_img);
        this.thumbnailImage = (ImageView) findViewById3;
    }
}
