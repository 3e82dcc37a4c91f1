/*
 * A cover layer for the on-air player that shows a loaded image with a description, or hides it.
 * The constructor inflates the layout into this view and copies the container, screen image and
 * description text into public fields. The other methods use only those fields. show loads a URL
 * into the screen with Glide and then makes the container visible. hide makes the container
 * invisible and leaves the loaded image in place.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel;
import kr.co.branetor.kplayer.common.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.databinding.ViewOnairPlayerCoverImageBinding;

public final class OnairPlayerCoverImageView
extends BasePlayerCoverImageView {

    private final ViewOnairPlayerCoverImageBinding binding;
    public ConstraintLayout container;
    public TextView description;
    public ImageView screen;

    public OnairPlayerCoverImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot is true, so the inflated layout becomes a child of this view. This has to
        // run before initView, which reads the binding.
        ViewOnairPlayerCoverImageBinding viewOnairPlayerCoverImageBinding = ViewOnairPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = viewOnairPlayerCoverImageBinding;
        // Until initView runs, the getters that show and hide rely on return null.
        this.initView();
    }

    private final void initView() {
        ConstraintLayout constraintLayout = this.binding.layout;
        this.setContainer(constraintLayout);
        ImageView imageView = this.binding.screen;
        this.setScreen(imageView);
        TextView textView = this.binding.description;
        this.setDescription(textView);
    }

    @Override
    public void bind(BasePlayerControlViewModel basePlayerControlViewModel, LifecycleOwner lifecycleOwner) {
    }

    public final void descriptionHide() {
        // INVISIBLE keeps the text's layout space, so toggling the description does not shift the
        // rest of the cover.
        this.getDescription().setVisibility(View.INVISIBLE);
    }

    public final void descriptionShow() {
        this.getDescription().setVisibility(View.VISIBLE);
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
    public void hide() {
        this.getContainer().setVisibility(View.INVISIBLE);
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

    @Override
    public void show(String url) {
        // Glide loads asynchronously and is tied to this view's context. The container can
        // therefore become visible before the image arrives.
        Glide.with(this.getContext()).load(url).into(this.getScreen());
        this.getContainer().setVisibility(View.VISIBLE);
    }
}
