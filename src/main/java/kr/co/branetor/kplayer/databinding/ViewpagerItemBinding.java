/*
 * Binds the views of the viewpager_item layout to typed fields. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up five required child views by ID and wraps them,
 * with the root, in an immutable holder. If any child is missing, bind throws instead of returning
 * a partly filled binding, so every public field of an instance is non-null.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

/**
 * Holds the root ConstraintLayout and the five child views. It is only created by bind, after
 * every lookup has succeeded.
 */
public final class ViewpagerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView carouselCardView;
    @NonNull
    public final ImageView ivCardView;
    @NonNull
    public final TextView tvProgramDescription;
    @NonNull
    public final TextView tvProgramTitle;
    @NonNull
    public final TextView tvWatchVideo;

    /**
     * Private, so callers must go through bind or inflate, which check each view before
     * construction.
     */
    private ViewpagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView carouselCardView, @NonNull ImageView ivCardView, @NonNull TextView tvProgramDescription, @NonNull TextView tvProgramTitle, @NonNull TextView tvWatchVideo) {
        this.rootView = rootView;
        this.carouselCardView = carouselCardView;
        this.ivCardView = ivCardView;
        this.tvProgramDescription = tvProgramDescription;
        this.tvProgramTitle = tvProgramTitle;
        this.tvWatchVideo = tvWatchVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return ViewpagerItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerItemBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attach set to false and adds the root separately. The parent, when
        // given, still supplies layout parameters, and the root view is what bind receives in both
        // cases.
        final View root = inflater.inflate(R.layout.viewpager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewpagerItemBinding.bind(root);
    }

    @NonNull
    public static ViewpagerItemBinding bind(@NonNull final View rootView) {
        // id always holds the ID of the lookup in progress. Each null result breaks out of the
        // labeled block with id still naming the missing view, so the error below reports exactly
        // that view.
        int id;
        missingId: {
            id = R.id.carousel_cardView;
            final CardView carouselCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (carouselCardView == null) {
                break missingId;
            }

            id = R.id.iv_card_view;
            final ImageView ivCardView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCardView == null) {
                break missingId;
            }

            id = R.id.tv_program_description;
            final TextView tvProgramDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgramDescription == null) {
                break missingId;
            }

            id = R.id.tv_program_title;
            final TextView tvProgramTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgramTitle == null) {
                break missingId;
            }

            id = R.id.tv_watch_video;
            final TextView tvWatchVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideo == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new ViewpagerItemBinding((ConstraintLayout) rootView, carouselCardView,
                    ivCardView, tvProgramDescription, tvProgramTitle, tvWatchVideo);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception message
        // names the missing view rather than a number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
