/*
 * Watches one Glide thumbnail load for a CgroupAdapter row and, when it fails, shows the row's
 * fallback text with the item's program title.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final ThumbnailViewHolder holder;
    public final CgroupItemEntity.Item item;

    public ThumbnailLoadListener(ThumbnailViewHolder thumbnailViewHolder, CgroupItemEntity.Item item) {
        this.holder = thumbnailViewHolder;
        this.item = item;
    }

    @Override 
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide place the loaded image into the target as usual.
        return false;
    }

    @Override 
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ThumbnailViewHolder thumbnailViewHolder = this.holder;
        thumbnailViewHolder.binding.defaultTextView.setVisibility(View.VISIBLE);
        thumbnailViewHolder.binding.defaultTextView.setText(this.item.getProgramTitle());
        // Returning false leaves Glide's own failure handling for the target in place after the
        // fallback text is shown.
        return false;
    }
}
