/*
 * Holds four identified views of fragment_prime_home: a back ImageView, a KMediaRouteButton, a
 * go-to-top ImageView and a RecyclerView. It provides factories that inflate that layout or bind
 * an already inflated root. Factories without a component look up DataBindingUtil's default
 * component and forward to the deprecated overloads, which call inflateInternal or bind with the
 * layout id.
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
 * Views of fragment_prime_home that carry an id, in field-name order.
 */
public abstract class FragmentPrimeHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonBack;

  @NonNull
  public final kr.co.branetor.kplayer.cast.KMediaRouteButton buttonGoogleCast;

  @NonNull
  public final android.widget.ImageView ivGoToTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView primeContainerRecyclerView;

  /**
   * Each final field is set once from the arguments, after the ViewDataBinding constructor has
   * stored the root and the observed-field count.
   */
  public FragmentPrimeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView buttonBack,
      kr.co.branetor.kplayer.cast.KMediaRouteButton buttonGoogleCast,
      android.widget.ImageView ivGoToTop,
      androidx.recyclerview.widget.RecyclerView primeContainerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonGoogleCast = buttonGoogleCast;
    this.ivGoToTop = ivGoToTop;
    this.primeContainerRecyclerView = primeContainerRecyclerView;
  }

  @NonNull
  public static FragmentPrimeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return ViewDataBinding.<FragmentPrimeHomeBinding>inflateInternal(inflater, R.layout.fragment_prime_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrimeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not resolved against a container.
    return ViewDataBinding.<FragmentPrimeHomeBinding>inflateInternal(inflater, R.layout.fragment_prime_home, null, false, component);
  }

  public static FragmentPrimeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binder, so view is expected to be a root of fragment_prime_home.
    return (FragmentPrimeHomeBinding) bind(component, view, R.layout.fragment_prime_home);
  }
}
