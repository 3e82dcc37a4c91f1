/*
 * Holds typed references to the views of the prime detail layout (R.layout.fragment_prime_detail):
 * a header with a back button, title and count text and a cast route button, a list, and a
 * go-to-top image. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads pass the layout id to ViewDataBinding, which creates the concrete subclass.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.cast.KMediaRouteButton;

/**
 * Abstract, so instances come only from the static factories below.
 */
public abstract class FragmentPrimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final KMediaRouteButton buttonGoogleCast;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView ivGoToTop;

  /**
   * In the subclass this field receives bindings[0], the layout's root view.
   */
  @NonNull
  public final ConstraintLayout primeHomeContainer;

  @NonNull
  public final RecyclerView primeTotalRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the eight views in final fields in parameter order after passing the component, root
   * and local field count to ViewDataBinding; the subclass must cast its slots in this order.
   */
  public FragmentPrimeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, KMediaRouteButton buttonGoogleCast,
      TextView countTextView, ConstraintLayout headerContainer, ImageView ivGoToTop,
      ConstraintLayout primeHomeContainer, RecyclerView primeTotalRecyclerView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonGoogleCast = buttonGoogleCast;
    this.countTextView = countTextView;
    this.headerContainer = headerContainer;
    this.ivGoToTop = ivGoToTop;
    this.primeHomeContainer = primeHomeContainer;
    this.primeTotalRecyclerView = primeTotalRecyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentPrimeDetailBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_prime_detail layout, because the two-argument bind
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means there is no parent to attach to, so attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the view through the given component, using the layout id to choose the
    // binding class, then casts it.
    return (FragmentPrimeDetailBinding)bind(component, view, R.layout.fragment_prime_detail);
  }

  @Deprecated
  public static FragmentPrimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding is already of this type.
    return ViewDataBinding.<FragmentPrimeDetailBinding>inflateInternal(inflater, R.layout.fragment_prime_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentPrimeDetailBinding>inflateInternal(inflater, R.layout.fragment_prime_detail, null, false, component);
  }
}
