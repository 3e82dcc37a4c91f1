/*
 * Looks up, once per holder, the nested RecyclerView and the title text of an item_vod_cast_end
 * section row. VodEndCastAdapter fills both on each bind and is kept here so binding code can read
 * its context.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;

public final class VodEndCastViewHolder extends RecyclerView.ViewHolder {

    public final VodEndCastAdapter adapter;

    public final RecyclerView recyclerView;

    public final TextView titleTextView;

    public VodEndCastViewHolder(VodEndCastAdapter vodEndCastAdapter, View view) {
        super(view);
        this.adapter = vodEndCastAdapter;
        // Each lookup is null-checked at once, so a layout without either id fails in the
        // constructor.
        View findViewById = this.itemView.findViewById(R.id.rv_vod_end_cast);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_vod_cast_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleTextView = (TextView) findViewById2;
    }
}
