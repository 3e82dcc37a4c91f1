/*
 * Caches the thumbnail image, time, title and thumbnail-text views of a VOD row for a
 * ContentAdapter, resolving each id once when the holder is built so that binds do no lookups.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class VodThumbnailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so binding or click code that starts from the holder can reach the adapter that made
     * it.
     */
    public final ContentAdapter adapter;

    public final ImageView thumbnailImageView;

    public final TextView timeTextView;

    public final TextView titleTextView;

    public final TextView thumbnailTextView;

    public VodThumbnailViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        // Every lookup is null-checked right away; if the inflated layout lacks any of the four
        // ids, the constructor throws a NullPointerException before the holder can be used.
        View findViewById = this.itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnailImageView = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.timeTextView = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleTextView = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.tv_thumbnail_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.thumbnailTextView = (TextView) findViewById4;
    }
}
