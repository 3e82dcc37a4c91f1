/*
 * Exposes the four views with ids in activity_splash as final fields: two ImageViews, a
 * LinearLayout and a LottieAnimationView. Instances come from an inflate overload or from bind
 * over an inflated root. Every path passes R.layout.activity_splash to ViewDataBinding, so the
 * library builds the concrete binding for that layout. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * Views of activity_splash that carry an id, in field-name order.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView adImageView;

  @NonNull
  public final android.widget.LinearLayout centerTextView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimation;

  /**
   * The parameter order follows the field names, not the view order in the layout, so any caller
   * must pass the views in exactly this sequence.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView adImageView,
      android.widget.LinearLayout centerTextView,
      android.widget.ImageView imageView,
      com.airbnb.lottie.LottieAnimationView lottieAnimation) {
    // Must run first; the assignments below only store references.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageView = adImageView;
    this.centerTextView = centerTextView;
    this.imageView = imageView;
    this.lottieAnimation = lottieAnimation;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree becomes a child of root. Otherwise root, which
    // may be null, only supplies layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component variant of the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the returned root must be added by the caller.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The result from ViewDataBinding is cast to this type, so view should be the root of an
    // activity_splash tree.
    return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
  }
}
