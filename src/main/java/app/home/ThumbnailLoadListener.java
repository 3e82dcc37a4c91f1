package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import result.ResultCallback;

/**
 * Glide result callback for one CgroupAdapter thumbnail. If the load fails, the program title is
 * shown in place of the image.
 */
public final class ThumbnailLoadListener implements ResultCallback {
    public final ThumbnailViewHolder holder;
    public final CgroupItemEntity.Item item;

    public ThumbnailLoadListener(ThumbnailViewHolder thumbnailViewHolder, CgroupItemEntity.Item item) {
        this.holder = thumbnailViewHolder;
        this.item = item;
    }

    @Override // result.ResultCallback
    public final void onSuccess(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override // result.ResultCallback
    public final void onFailure() {
        ThumbnailViewHolder thumbnailViewHolder = this.holder;
        // The adapter hides this text view on every bind; only a failed load makes it visible
        // again.
        thumbnailViewHolder.binding.defaultTextView.setVisibility(View.VISIBLE);
        thumbnailViewHolder.binding.defaultTextView.setText(this.item.getProgramTitle());
    }
}
