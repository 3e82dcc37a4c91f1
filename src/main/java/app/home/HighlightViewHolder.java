/*
 * Caches the child views of one highlight list row so binding code can set the thumbnail, title,
 * tag, play time and background without repeated lookups. Each view is found once, in the
 * constructor, against the inflated row.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;

public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter, kept for binding code that needs it.
     */
    public final HighlightAdapter adapter;
    public final ConstraintLayout background;
    public final TextView playtime;
    public final TextView tag;
    public final ImageView thumbnail;
    public final TextView title;

    /**
     * The row layout must contain all five ids with these view types; a missing id makes the null
     * check throw, and a view of another type makes the cast throw ClassCastException.
     */
    public HighlightViewHolder(HighlightAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = this.itemView.findViewById(R.id.iv_highlight_covi_thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_highlight_covi_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.title = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.tv_highlight_covi_tag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tag = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.tv_vod_replay_playtime);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.playtime = (TextView) findViewById4;
        View findViewById5 = this.itemView.findViewById(R.id.cl_clip_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.background = (ConstraintLayout) findViewById5;
    }
}
