/*
 * Holds the card image, description and name views of a favorite row, found once when the holder
 * is built so that binding code can set them without searching the item view again. It also keeps
 * the ContentAdapter that made it.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class FavoriteViewHolder3 extends RecyclerView.ViewHolder {

    public final ContentAdapter adapter;

    public final ImageView cardImageView;

    public final TextView descriptionTextView;

    public final TextView nameTextView;

    public FavoriteViewHolder3(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        // Each lookup is null-checked at once, so a layout that lacks any of these ids fails here
        // in the constructor with a NullPointerException rather than later during a bind.
        View findViewById = this.itemView.findViewById(R.id.iv_favorite_cardview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.cardImageView = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_favorite_description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.descriptionTextView = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.tv_favorite_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.nameTextView = (TextView) findViewById3;
    }
}
