/*
 * Shows and hides a poster image for the kids-mode VOD player. The constructor inflates the shared
 * cover-image layout into this view, copies its container and image into public fields, and paints
 * the container with the transparent colour resource. show loads the given URL into the image with
 * Glide and makes the image visible, while hide makes it invisible. bind ignores its arguments, so
 * only direct show and hide calls change what is displayed.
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

public final class KidsModeVodPlayerCoverImageView extends BasePlayerCoverImageView {
    private final ViewVodPlayerCoverImageBinding binding;
    /**
     * Public and settable, so other code may replace it; getContainer then returns the
     * replacement, not the inflated layout.
     */
    public ConstraintLayout container;
    public ImageView screen;

    /**
     * Reads from binding, so it must run after binding is assigned; before this call, both getters
     * return null.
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

    public KidsModeVodPlayerCoverImageView(Context context) {
        this(context, null);
    }

    public KidsModeVodPlayerCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewVodPlayerCoverImageBinding inflate = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        initView();
        // The container keeps this background, and its visibility is never changed here; show and
        // hide act only on the image.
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
        // Glide completes the load asynchronously, so the view becomes visible
        // before the image may have arrived.
        getScreen().setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the image's layout space, unlike GONE.
        getScreen().setVisibility(View.INVISIBLE);
    }

    @Override
    public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
    }
}
