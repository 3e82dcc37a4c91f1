/*
 * Cover overlay for the on-air player: it inflates a layout holding a container, an image view and
 * a text view and keeps all three in fields. onLoadStarted hides the container, and setMessage
 * loads an image from the given string into the image view with Glide, then shows the container,
 * so the cover is hidden while a load starts and revealed once an image request is issued.
 */
package app.onair;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseConstraintView;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerCoverImageBinding;
import android.view.View;
import com.bumptech.glide.Glide;

public final class OnairCoverImageView extends BaseConstraintView {
    /**
     * container, screen and description are set by the constructor through their setters; the
     * getters throw UninitializedPropertyAccessException if a field is null when read.
     */
    public ConstraintLayout container;
    
    public ImageView screen;
    public TextView description;

    public OnairCoverImageView(final Context context, final int n) {
        super(context, null);
        // Inflated with attachToParent true, so the inflated layout becomes a child of this view.
        final ViewOnairPlayerCoverImageBinding inflate = ViewOnairPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
        // The binding and each view taken from it are null-checked before being stored.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        final ConstraintLayout layout = inflate.layout;
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        this.setContainer(layout);
        final ImageView screen = inflate.screen;
        Intrinsics.checkNotNullExpressionValue(screen, "screen");
        this.setScreen(screen);
        final TextView description = inflate.description;
        Intrinsics.checkNotNullExpressionValue(description, "description");
        this.setDescription(description);
    }

    public final ConstraintLayout getContainer() {
        ConstraintLayout container = this.container;
        if (container != null) {
            return container;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    public final TextView getDescription() {
        final TextView description = this.description;
        if (description != null) {
            return description;
        }
        Intrinsics.throwUninitializedPropertyAccessException("description");
        throw null;
    }

    public final ImageView getScreen() {
        final ImageView screen = this.screen;
        if (screen != null) {
            return screen;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }

    @Override
    public final void onLoadStarted() {
        // Hides the whole cover, image and text together; setMessage is what makes it visible
        // again.
        this.getContainer().setVisibility(View.GONE);
    }

    @Override
    public final void setMessage(final String background) {
        // background must be non-null. It is used as the image source for the screen view, not as display
        // text.
        Intrinsics.checkNotNullParameter(background, "background");
        // If Glide or the visibility change throws, the exception is dropped and the container
        // keeps its earlier visibility, for example GONE if onLoadStarted ran first.
        try {
            // loads the background image into the screen view
            Glide.with(this.getContext()).load(background).into(this.getScreen());
            this.getContainer().setVisibility(View.VISIBLE);
        }
        catch (Exception ex) {}
    }

    public final void setContainer(final ConstraintLayout container) {
        Intrinsics.checkNotNullParameter(container, "<set-?>");
        this.container = container;
    }

    public final void setDescription(final TextView description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setScreen(final ImageView screen) {
        Intrinsics.checkNotNullParameter(screen, "<set-?>");
        this.screen = screen;
    }
}
