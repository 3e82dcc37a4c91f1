/*
 * Glide request listener for one KbsPlusItemViewHolder and its item. When the thumbnail fails to
 * load, it shows the item's program title in the default text view.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener2 implements RequestListener<Drawable> {

    public final CgroupItemEntity.Item item;

    public final KbsPlusItemViewHolder holder;


    public ThumbnailLoadListener2(KbsPlusItemViewHolder viewHolder, CgroupItemEntity.Item item) {
        this.holder = viewHolder;
        this.item = item;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide continue its normal failure handling for the target. The
        // title text is shown in addition to that.
        this.holder.binding.defaultTextView.setVisibility(View.VISIBLE);
        this.holder.binding.defaultTextView.setText(this.item.getProgramTitle());
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
