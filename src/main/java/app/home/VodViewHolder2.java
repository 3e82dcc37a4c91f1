/*
 * Caches the card image and name text views of a VOD row for a ContentAdapter, found once when the
 * holder is built.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class VodViewHolder2 extends RecyclerView.ViewHolder {

    public final ContentAdapter adapter;

    public final ImageView cardImageView;

    public final TextView nameTextView;

    public VodViewHolder2(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        // If either id is missing from the layout, the null check throws here in the constructor.
        View findViewById = this.itemView.findViewById(R.id.iv_vod_cardview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.cardImageView = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_vod_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameTextView = (TextView) findViewById2;
    }
}
