/*
 * Displays a cover image for the player and hides it again. The constructor inflates the view
 * binding into this view, copies its layout and screen views into the container and screen fields
 * through initView, and then makes the container transparent. show loads the given image into the
 * screen with Glide and makes it visible, while hide only makes it invisible, so the view keeps
 * its space in the layout. bind takes a view model and lifecycle owner but only checks them for
 * null.
 */
package kr.co.branetor.kplayer.kids.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel;
import kr.co.branetor.kplayer.common.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding;

public final class KidsModeVodPlayerCoverImageView extends BasePlayerCoverImageView {
    public ConstraintLayout container;
    private final ViewVodPlayerCoverImageBinding binding;
    public ImageView screen;

    @Override
    public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public void hide() {
        // INVISIBLE rather than GONE keeps the screen's layout space, and the last loaded image
        // stays set on it.
        getScreen().setVisibility(View.INVISIBLE);
    }

    @Override
    public void show(String background) {
        Intrinsics.checkNotNullParameter(background, "background");
        // The screen is made visible right after the load is started, before the image has
        // necessarily arrived.
        Glide.with(getContext()).load(background).into(getScreen());
        getScreen().setVisibility(View.VISIBLE);
    }

    public final ConstraintLayout getContainer() {
        // Throws UninitializedPropertyAccessException if read before initView assigns the field,
        // so the trailing return null is never reached.
        ConstraintLayout constraintLayout = this.container;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        return null;
    }

    public final void setContainer(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.container = constraintLayout;
    }

    public final ImageView getScreen() {
        ImageView imageView = this.screen;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        return null;
    }

    public final void setScreen(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.screen = imageView;
    }

    // Default-argument constructor: bit 2 of the mask means the attribute set was left out
    public KidsModeVodPlayerCoverImageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public KidsModeVodPlayerCoverImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates with this view as parent and attaches the result, so the binding's root becomes
        // a child of this view.
        ViewVodPlayerCoverImageBinding inflate = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // initView must run before getContainer below, which would otherwise throw because the
        // container field is still unset.
        initView();
        getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    private final void initView() {
        ConstraintLayout layout = this.binding.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
        setContainer(layout);
        ImageView imageView = this.binding.screen;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.screen");
        setScreen(imageView);
    }
}
