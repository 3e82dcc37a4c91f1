/*
 * Watches one search card's thumbnail load in Glide. On failure it shows the item's program title
 * in the card's fallback text view. Both callbacks return false, so Glide still updates the image
 * view itself in either case.
 */
package app.home;

import android.graphics.drawable.Drawable;

import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;

public final class PrimeSearchThumbnailListener implements RequestListener<Drawable> {

    public final PrimeSearchViewHolder viewHolder;

    public final PrimeSearchList.PrimeSearchItem item;

    public PrimeSearchThumbnailListener(PrimeSearchViewHolder primeSearchViewHolder, PrimeSearchList.PrimeSearchItem primeSearchItem) {
        this.viewHolder = primeSearchViewHolder;
        this.item = primeSearchItem;
    }

    @Override 
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False lets Glide put the loaded drawable into the target as usual.
        return false;
    }

    @Override 
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        PrimeSearchViewHolder primeSearchViewHolder = this.viewHolder;
        // The adapter hides this view before each load, so it shows only for the card whose load
        // failed.
        primeSearchViewHolder.binding.defaultTextView.setVisibility(View.VISIBLE);
        primeSearchViewHolder.binding.defaultTextView.setText(this.item.getProgramTitle());
        // False leaves the target to Glide's usual failure handling, on top of the title text set
        // here.
        return false;
    }
}
