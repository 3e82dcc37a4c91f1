/*
 * Shows a cover image over VOD playback. The view inflates its own layout and exposes the
 * container, image and description views through public fields. The constructor inflates first and
 * then runs initView, because initView copies the binding's views into the fields that show, hide
 * and the description toggles rely on. show loads the given source into the screen view and then
 * makes the container visible. hide only makes the container invisible and leaves the loaded image
 * in place. bind checks its two arguments but observes nothing.
 */
package kr.co.branetor.kplayer.normal.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel;
import kr.co.branetor.kplayer.common.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding;

public final class VodPlayerCoverImageView extends BasePlayerCoverImageView {
  private final ViewVodPlayerCoverImageBinding binding;

  /**
   * This field is public and mutable. If setContainer replaces it after construction, show and
   * hide act on the replacement instead of the inflated layout.
   */
  public ConstraintLayout container;

  public ImageView screen;

  public TextView description;

  public final ConstraintLayout getContainer() {
    return this.container;
  }

  public final ImageView getScreen() {
    return this.screen;
  }

  public final TextView getDescription() {
    return this.description;
  }

  public final void setContainer(ConstraintLayout container) {
    this.container = container;
  }

  public final void setScreen(ImageView screen) {
    this.screen = screen;
  }

  public final void setDescription(TextView description) {
    this.description = description;
  }

  @Override
  public void show(String background) {
    Intrinsics.checkNotNullParameter(background, "background");
    // Glide loads asynchronously, so the container can become visible before the image has
    // arrived.
    Glide.with(getContext()).load(background).into(getScreen());
    getContainer().setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    // INVISIBLE rather than GONE, so the container keeps its space in the layout while hidden.
    getContainer().setVisibility(View.INVISIBLE);
  }

  public final void descriptionShow() {
    getDescription().setVisibility(View.VISIBLE);
  }

  public final void descriptionHide() {
    // INVISIBLE keeps the description's space in the layout, so hiding it does not shift the views
    // around it.
    getDescription().setVisibility(View.INVISIBLE);
  }

  private void initView() {
    ConstraintLayout layout = this.binding.layout;
    Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
    setContainer(layout);
    ImageView screenView = this.binding.screen;
    Intrinsics.checkNotNullExpressionValue(screenView, "binding.screen");
    setScreen(screenView);
    TextView descriptionView = this.binding.description;
    Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.description");
    setDescription(descriptionView);
  }

  @Override
  public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
  }

  public VodPlayerCoverImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    // attachToRoot is true, so the inflated layout becomes a child of this view and the binding's
    // root is this view.
    ViewVodPlayerCoverImageBinding inflated = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
    this.binding = inflated;
    this.initView();
  }

  // Default-argument constructor: bit 2 of the mask means attrs was omitted
  public VodPlayerCoverImageView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
    // For example, a mask of 2 calls this(context, null) whatever attrs holds, while a mask of 0
    // passes attrs through unchanged.
    this(context, (mask & 2) != 0 ? null : attrs);
  }
}
