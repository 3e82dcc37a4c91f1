/*
 * Caches the views of one replay list item: thumbnail, title, date-time, main story text, the
 * background layout and three icon views (ccView, threeMinView, dvsView). Each is looked up once
 * at construction, so binding code can set them directly.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class VodReplayViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView datetimeView;
    public final ConstraintLayout backgroundLayout;
    public final ImageView ccView;
    public final ImageView threeMinView;
    public final ImageView dvsView;
    public final ImageView thumbnailView;
    public final TextView mainStoryView;
    /**
     * Set once from the constructor argument and never changed.
     */
    public final VodPlayerAdapter adapter;

    public VodReplayViewHolder(VodPlayerAdapter vodPlayerAdapter, View view) {
        super(view);
        this.adapter = vodPlayerAdapter;
        // Every cast below assumes the layout gives that id the named view type; a mismatch throws
        // ClassCastException during construction.
        View viewFindViewById = itemView.findViewById(R.id.iv_vod_replay_covi_thumbnail);
        this.thumbnailView = (ImageView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.tv_vod_replay_title);
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.tv_vod_replay_datetime);
        this.datetimeView = (TextView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(R.id.tv_vod_replay_main_story);
        this.mainStoryView = (TextView) viewFindViewById4;
        View viewFindViewById5 = itemView.findViewById(R.id.cl_vod_player_item_bg);
        // Typed as ConstraintLayout, so the item layout must declare this id with that class.
        this.backgroundLayout = (ConstraintLayout) viewFindViewById5;
        View viewFindViewById6 = itemView.findViewById(R.id.iv_vod_replay_cc);
        this.ccView = (ImageView) viewFindViewById6;
        View viewFindViewById7 = itemView.findViewById(R.id.iv_vod_replay_3min);
        this.threeMinView = (ImageView) viewFindViewById7;
        View viewFindViewById8 = itemView.findViewById(R.id.iv_vod_replay_dvs);
        this.dvsView = (ImageView) viewFindViewById8;
    }
}
