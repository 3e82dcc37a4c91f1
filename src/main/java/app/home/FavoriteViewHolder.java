/*
 * Holds the seven views of a favorite card row: card and gradient images plus name, description,
 * run time, views and rank text. It also keeps the ContentAdapter that created it. All lookups
 * happen once in the constructor, so binding only sets content on the cached views.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter passed in at construction; this class stores it but does not read it.
     */
    public final ContentAdapter adapter;
    public final ImageView cardImageView;
    public final TextView descriptionView;
    public final ImageView gradientView;
    public final TextView nameView;
    public final TextView rankView;
    public final TextView runTimeView;
    public final TextView viewsView;

    public FavoriteViewHolder(ContentAdapter contentAdapter, View view) {
        super(view);
        this.adapter = contentAdapter;
        // Every lookup runs against this row's own itemView, so each holder caches only its own
        // views. A wrong view type for an id throws ClassCastException at construction.
        View card = this.itemView.findViewById(R.id.iv_favorite_cardview);
        this.cardImageView = (ImageView) card;
        View description = this.itemView.findViewById(R.id.tv_favorite_description);
        this.descriptionView = (TextView) description;
        View name = this.itemView.findViewById(R.id.tv_favorite_name);
        this.nameView = (TextView) name;
        View runTime = this.itemView.findViewById(R.id.tv_run_time);
        this.runTimeView = (TextView) runTime;
        View views = this.itemView.findViewById(R.id.tv_views);
        this.viewsView = (TextView) views;
        View gradient = this.itemView.findViewById(R.id.iv_gradient_landscape);
        this.gradientView = (ImageView) gradient;
        View rank = this.itemView.findViewById(R.id.tv_rank);
        this.rankView = (TextView) rank;
    }
}
