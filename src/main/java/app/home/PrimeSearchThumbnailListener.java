package app.home;

import android.graphics.drawable.Drawable;

import kr.co.branetor.kplayer.data.newModel.PrimeSearchList;
import u5.ResultCallback;

/**
 * Load result for a search card image. Success changes nothing. Failure shows the default text
 * with the program title in place of the image.
 */
public final class PrimeSearchThumbnailListener implements ResultCallback {

    public final PrimeSearchViewHolder viewHolder;

    public final PrimeSearchList.PrimeSearchItem item;

    public PrimeSearchThumbnailListener(PrimeSearchViewHolder primeSearchViewHolder, PrimeSearchList.PrimeSearchItem primeSearchItem) {
        this.viewHolder = primeSearchViewHolder;
        this.item = primeSearchItem;
    }

    @Override // u5.ResultCallback
    public final void onSuccess(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override // u5.ResultCallback
    public final void onFailure() {
        PrimeSearchViewHolder primeSearchViewHolder = this.viewHolder;
        primeSearchViewHolder.binding.defaultTextView.setVisibility(0);
        primeSearchViewHolder.binding.defaultTextView.setText(this.item.getProgramTitle());
    }
}
