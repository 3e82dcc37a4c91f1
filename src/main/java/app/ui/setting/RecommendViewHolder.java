/*
 * Holds the views of one recommendation card shown by a HomeListAdapter: an image, a play button,
 * a play-time progress bar and three text fields. Each view is looked up by id once, when the
 * holder is created, so binding code can reuse the fields without searching the layout again.
 */
package app.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeListAdapter;
import kr.co.branetor.kplayer.R;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only stored by the constructor, so code holding this view holder can reach the adapter that
     * created it.
     */
    public final HomeListAdapter adapter;
    public final ImageView cardImage;
    public final ImageView playButton;
    public final ProgressBar playProgress;
    public final TextView thumbnailText;
    public final TextView titleText;
    public final TextView turnText;

    /**
     * itemView must come from a layout that has all six ids: a missing id leaves its field null,
     * and a view of the wrong type throws ClassCastException here.
     */
    public RecommendViewHolder(HomeListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ImageView iv_recommend_contents_cardview = (ImageView) itemView.findViewById(R.id.iv_recommend_contents_cardview);
        this.cardImage = iv_recommend_contents_cardview;
        ImageView iv_recommend_contents_btn_play = (ImageView) itemView.findViewById(R.id.iv_recommend_contents_btn_play);
        this.playButton = iv_recommend_contents_btn_play;
        TextView tv_recommend_contents_name = (TextView) itemView.findViewById(R.id.tv_recommend_contents_name);
        this.titleText = tv_recommend_contents_name;
        ProgressBar pb_recommend_play_time = (ProgressBar) itemView.findViewById(R.id.pb_recommend_play_time);
        this.playProgress = pb_recommend_play_time;
        TextView tv_recommend_contents_turn = (TextView) itemView.findViewById(R.id.tv_recommend_contents_turn);
        this.turnText = tv_recommend_contents_turn;
        TextView tv_recommend_contents_thumbnail = (TextView) itemView.findViewById(R.id.tv_recommend_contents_thumbnail);
        this.thumbnailText = tv_recommend_contents_thumbnail;
    }
}
