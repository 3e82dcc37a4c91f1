/*
 * Shows a cover image with a description over the player and hides it again, as an OnairPlayer
 * variant of BasePlayerCoverImageView. The constructor inflates the layout, and initView caches
 * its container, image and description views in public fields guarded by throwing getters. show
 * loads the given URL with Glide into the image view and makes the container visible. hide only
 * makes the container invisible, so the last loaded image stays in place. The description's
 * visibility is toggled separately, and neither show nor hide changes it.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kr.co.branetor.kplayer.databinding.ViewOnairPlayerCoverImageBinding;
import kr.co.branetor.kplayer.presentation.player.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.viewmodel.BasePlayerControlViewModel;

public final class OnairPlayerCoverImageView extends BasePlayerCoverImageView {
    private final ViewOnairPlayerCoverImageBinding binding;

    public ConstraintLayout container;
    public TextView description;
    public ImageView screen;

    public OnairPlayerCoverImageView(Context context) {
        this(context, null);
    }

    public OnairPlayerCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before initView, because initView reads the bound views from the
        // binding.
        binding = ViewOnairPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);

        initView();
    }

    private void initView() {
        ConstraintLayout layout = binding.layout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
        setContainer(layout);
        ImageView screen = binding.screen;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(screen, "binding.screen");
        setScreen(screen);
        TextView description = binding.description;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "binding.description");
        setDescription(description);
    }


    /**
     * Throws UninitializedPropertyAccessException when the field is null, which after construction
     * can only happen if the public field was overwritten directly.
     */
    public final ConstraintLayout getContainer() {
        ConstraintLayout constraintLayout = this.container;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    public final TextView getDescription() {
        TextView textView = this.description;
        if (textView != null) {
            return textView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("description");
        throw null;
    }

    public final ImageView getScreen() {
        ImageView imageView = this.screen;
        if (imageView != null) {
            return imageView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the container's layout space reserved while it is hidden.
        getContainer().setVisibility(View.INVISIBLE);
    }

    @Override
    public void show(String imageURL) {
        // A null URL throws here, and the error names the parameter "background".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageURL, "background");
        // Glide loads asynchronously, so the container can become visible before the image has
        // arrived.
        Glide.with(getContext()).load(imageURL).into(getScreen());
        getContainer().setVisibility(View.VISIBLE);
    }

    public final void descriptionHide() {
        getDescription().setVisibility(View.INVISIBLE);
    }

    public final void descriptionShow() {
        getDescription().setVisibility(View.VISIBLE);
    }


    /**
     * Null is rejected here, so after initView the getters can only fail through direct writes to
     * the public fields.
     */
    public final void setContainer(ConstraintLayout constraintLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.container = constraintLayout;
    }

    public final void setDescription(TextView textView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.description = textView;
    }

    public final void setScreen(ImageView imageView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.screen = imageView;
    }

}
