/*
 * Poster overlay for the VOD player with an added description text. The constructor inflates the
 * shared cover-image layout into this view and copies its container, image and description views
 * into public fields. show loads a URL into the image with Glide and makes the whole container
 * visible, and hide makes the container invisible. A separate pair of methods toggles the
 * description on its own. No background colour is set, so the container keeps whatever the layout
 * gives it.
 */
package kr.co.branetor.kplayer.presentation.player.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding;
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel;

public final class VodPlayerCoverImageView extends BasePlayerCoverImageView {
    private final ViewVodPlayerCoverImageBinding binding;
    public ConstraintLayout container;
    public TextView description;
    public ImageView screen;

    private final void initView() {
        ConstraintLayout constraintLayout = this.binding.layout;
        setContainer(constraintLayout);
        ImageView imageView = this.binding.screen;
        setScreen(imageView);
        TextView textView = this.binding.description;
        // All three fields are filled here, so the getters return null only before this runs or
        // after a setter stores null.
        setDescription(textView);
    }

    public final void setContainer(ConstraintLayout constraintLayout) {
        this.container = constraintLayout;
    }

    public final void setDescription(TextView textView) {
        this.description = textView;
    }

    public final void setScreen(ImageView imageView) {
        this.screen = imageView;
    }

    public VodPlayerCoverImageView(Context context) {
        this(context, null);
    }

    public VodPlayerCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewVodPlayerCoverImageBinding inflate = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        initView();
    }

    public final ConstraintLayout getContainer() {
        return this.container;
    }

    public final TextView getDescription() {
        return this.description;
    }

    public final ImageView getScreen() {
        return this.screen;
    }

    @Override
    public void show(String background) {
        Glide.with(getContext()).load(background).into(getScreen());
        // Unlike the kids-mode and simple covers, visibility is set on the container rather than
        // on the image.
        getContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE, so the container still occupies its layout space while hidden.
        getContainer().setVisibility(View.INVISIBLE);
    }

    /**
     * Changes only the text view's own visibility flag, independently of show and hide on the
     * container.
     */
    public final void descriptionShow() {
        getDescription().setVisibility(View.VISIBLE);
    }

    public final void descriptionHide() {
        // INVISIBLE, so the text keeps its space and surrounding views do not shift.
        getDescription().setVisibility(View.INVISIBLE);
    }

    /**
     * Both arguments are ignored, so nothing is observed and the cover responds only to direct
     * method calls.
     */
    @Override
    public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
    }
}
