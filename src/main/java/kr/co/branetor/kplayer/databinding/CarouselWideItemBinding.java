/*
 * Holds typed references to the eight child views of the carousel_wide_item layout plus its root.
 * inflate builds the layout and passes the root to bind. bind looks up each child by id in field
 * order and returns a binding only when all eight are found; otherwise it throws with the name of
 * the first missing id. Callers then reach each view through the public final fields without
 * further lookups.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class CarouselWideItemBinding {
    /**
     * Private, and exposed only through getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivFavoriteCardview;

    public final ImageView ivGradientLandscape;

    public final RelativeLayout rlCardView;

    public final TextView tvFavoriteDescription;

    public final TextView tvFavoriteName;

    public final TextView tvRank;

    public final TextView tvRunTime;

    public final TextView tvViews;

    private CarouselWideItemBinding(
        ConstraintLayout rootView,
        ImageView ivFavoriteCardview,
        ImageView ivGradientLandscape,
        RelativeLayout rlCardView,
        TextView tvFavoriteDescription,
        TextView tvFavoriteName,
        TextView tvRank,
        TextView tvRunTime,
        TextView tvViews
    ) {
        this.rootView = rootView;
        this.ivFavoriteCardview = ivFavoriteCardview;
        this.ivGradientLandscape = ivGradientLandscape;
        this.rlCardView = rlCardView;
        this.tvFavoriteDescription = tvFavoriteDescription;
        this.tvFavoriteName = tvFavoriteName;
        this.tvRank = tvRank;
        this.tvRunTime = tvRunTime;
        this.tvViews = tvViews;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselWideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarouselWideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is done separately below so the result is
        // the inflated root, not the parent.
        View root = inflater.inflate(R.layout.carousel_wide_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselWideItemBinding bind(@NonNull View rootView) {
        // Tracks the id being searched so that leaving the labelled block reports that exact view.
        int id;
        missingId: {
            id = R.id.iv_favorite_cardview;
            // findChildViewById searches the root's descendants by id; a null result ends the
            // block at this view.
            ImageView ivFavoriteCardview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_favorite_cardview);
            if (ivFavoriteCardview == null) {
                break missingId;
            }

            id = R.id.iv_gradient_landscape;
            ImageView ivGradientLandscape = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gradient_landscape);
            if (ivGradientLandscape == null) {
                break missingId;
            }

            id = R.id.rl_card_view;
            // Each cast depends on the layout's view class. A view with the right id but another
            // class throws ClassCastException, not the missing-id error.
            RelativeLayout rlCardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_card_view);
            if (rlCardView == null) {
                break missingId;
            }

            id = R.id.tv_favorite_description;
            TextView tvFavoriteDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_favorite_description);
            if (tvFavoriteDescription == null) {
                break missingId;
            }

            id = R.id.tv_favorite_name;
            TextView tvFavoriteName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_favorite_name);
            if (tvFavoriteName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rank);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_run_time;
            TextView tvRunTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_run_time);
            if (tvRunTime == null) {
                break missingId;
            }

            id = R.id.tv_views;
            TextView tvViews = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_views);
            if (tvViews == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a ConstraintLayout.
            return new CarouselWideItemBinding((ConstraintLayout) rootView, ivFavoriteCardview,
                    ivGradientLandscape, rlCardView, tvFavoriteDescription, tvFavoriteName, tvRank,
                    tvRunTime, tvViews);
        }
        // For example, if tv_rank is absent, the first five lookups succeed, id still holds
        // R.id.tv_rank, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
