/*
 * Gives typed access to the four views of view_recommend_ad that carry an id, and offers the
 * static ways to get such a binding: inflate the layout fresh, or bind a view already inflated
 * from it. Every overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin, which does the work through ViewDataBinding.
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
 * Views of view_recommend_ad that carry an id, in field-name order.
 */
public abstract class ViewRecommendAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRecommendAd;

  @NonNull
  public final android.widget.RelativeLayout rlLeftAd;

  @NonNull
  public final android.widget.TextView tvAdDescription;

  @NonNull
  public final android.widget.TextView tvAdTitle;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it; the four views are stored as given.
   */
  public ViewRecommendAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivRecommendAd,
      android.widget.RelativeLayout rlLeftAd,
      android.widget.TextView tvAdDescription,
      android.widget.TextView tvAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecommendAd = ivRecommendAd;
    this.rlLeftAd = rlLeftAd;
    this.tvAdDescription = tvAdDescription;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public static ViewRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecommendAdBinding>inflateInternal(inflater, R.layout.view_recommend_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecommendAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecommendAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root are not applied, and the caller
    // adds the view itself.
    return ViewDataBinding.<ViewRecommendAdBinding>inflateInternal(inflater, R.layout.view_recommend_ad, null, false, component);
  }

  public static ViewRecommendAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecommendAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one; the cast expects a view inflated from
    // view_recommend_ad.
    return (ViewRecommendAdBinding) bind(component, view, R.layout.view_recommend_ad);
  }
}
