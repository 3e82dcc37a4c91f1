package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import u5.ResultCallback;

/**
 * Image load callback that falls back to the program title as text when the thumbnail fails to
 * load.
 */
public final class ThumbnailLoadListener2 implements ResultCallback {

    public final CgroupItemEntity.Item item;

    public final KbsPlusItemViewHolder holder;


    public ThumbnailLoadListener2(KbsPlusItemViewHolder viewHolder, CgroupItemEntity.Item item) {
        this.holder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onLoadFailed() {
        // The text view is made visible and filled only on failure.
        this.holder.binding.defaultTextView.setVisibility(View.VISIBLE);
        this.holder.binding.defaultTextView.setText(this.item.getProgramTitle());
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
    }
}
