/*
 * Poster overlay for the simple VOD player, built the same way as the kids-mode cover. It inflates
 * the shared cover-image layout into itself, stores the container and image from the binding in
 * public fields, and sets the container background to the transparent colour resource. Glide is
 * given the URL passed to show before the image is made visible, and hide makes only the image
 * invisible.
 */
package kr.co.branetor.kplayer.presentation.player.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding;
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel;

public final class SimpleVodPlayerCoverImageView extends BasePlayerCoverImageView {
    private final ViewVodPlayerCoverImageBinding binding;
    public ConstraintLayout container;
    /**
     * Public and reassignable through setScreen, so show and hide act on whatever view the field
     * holds at call time.
     */
    public ImageView screen;

    /**
     * Depends on binding, which the constructor assigns just before calling this method, so those
     * two steps must stay in that order.
     */
    private final void initView() {
        ConstraintLayout constraintLayout = this.binding.layout;
        setContainer(constraintLayout);
        ImageView imageView = this.binding.screen;
        setScreen(imageView);
    }

    public final void setContainer(ConstraintLayout constraintLayout) {
        this.container = constraintLayout;
    }

    public final void setScreen(ImageView imageView) {
        this.screen = imageView;
    }

    public SimpleVodPlayerCoverImageView(Context context) {
        this(context, null);
    }

    public SimpleVodPlayerCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewVodPlayerCoverImageBinding inflate = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        initView();
        getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    public final ConstraintLayout getContainer() {
        return this.container;
    }

    public final ImageView getScreen() {
        return this.screen;
    }

    @Override
    public void show(String background) {
        Glide.with(getContext()).load(background).into(getScreen());
        // The Glide request finishes asynchronously, so visibility is set
        // before the picture loads.
        getScreen().setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE: the image keeps its space in the layout.
        getScreen().setVisibility(View.INVISIBLE);
    }

    /**
     * The arguments are ignored and nothing is observed, so the cover changes only through show
     * and hide calls.
     */
    @Override
    public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
    }
}
