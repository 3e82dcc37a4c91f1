/*
 * Shows a still image over the simple VOD player. The constructor inflates the cover layout into
 * this view with a transparent background. show loads the given image source with Glide into the
 * screen view and makes it visible, and hide makes that view invisible. bind checks only that its
 * arguments are non-null, so this cover does not observe the view model.
 */
package kr.co.branetor.kplayer.simple.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.base.BasePlayerControlViewModel;
import kr.co.branetor.kplayer.common.base.BasePlayerCoverImageView;
import kr.co.branetor.kplayer.databinding.ViewVodPlayerCoverImageBinding;

public final class SimpleVodPlayerCoverImageView extends BasePlayerCoverImageView {
   private final ViewVodPlayerCoverImageBinding binding;

   public SimpleVodPlayerCoverImageView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Intrinsics.checkNotNullParameter(context, "context");
      // Passing true attaches the inflated layout to this view, so no addView call follows.
      ViewVodPlayerCoverImageBinding binding = ViewVodPlayerCoverImageBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = binding;
      this.binding.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
   }

   /**
    * Kotlin default-argument bridge: when bit 2 of mask is set, attributeSet was omitted, so null
    * is passed; for example, mask 2 gives null and mask 0 keeps the argument.
    */
   public SimpleVodPlayerCoverImageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attributeSet);
   }

   @Override
   public void bind(BasePlayerControlViewModel viewModel, LifecycleOwner lifecycleOwner) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
   }

   @Override
   public void hide() {
      // INVISIBLE keeps the screen's layout space, unlike GONE, and leaves the last loaded image
      // in the view.
      this.binding.screen.setVisibility(View.INVISIBLE);
   }

   @Override
   public void show(String background) {
      Intrinsics.checkNotNullParameter(background, "background");
      // background is handed to Glide as the load model, and Glide.with takes this view's context.
      Glide.with(this.getContext()).load(background).into(this.binding.screen);
      this.binding.screen.setVisibility(View.VISIBLE);
   }
}
