/*
 * Caches the card image and name text views of a recommended-content row for a ContentAdapter,
 * looking each one up once when the holder is built.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class RecommendContentsViewHolder2 extends RecyclerView.ViewHolder {

    public final ContentAdapter adapter;

    public final ImageView cardImageView;

    public final TextView nameTextView;

    public RecommendContentsViewHolder2(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        // If the layout lacks either id, the null check throws here in the constructor.
        View findViewById = this.itemView.findViewById(R.id.iv_recommend_contents_cardview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.cardImageView = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_recommend_contents_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameTextView = (TextView) findViewById2;
    }
}
