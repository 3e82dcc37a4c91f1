/*
 * Declares the abstract data binding for the fragment_prime layout. It exposes the banner ad view,
 * the callback banner container, the go-to-top image, the RecyclerView and the NestedScrollView as
 * final fields, filled through the constructor by the concrete subclass. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and bind attaches to an already
 * inflated view. The forms without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one explicitly.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import kr.co.branetor.kplayer.R;

public abstract class FragmentPrimeBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adsVodBanner;

  @NonNull
  public final LinearLayout containerVodCallbackBanner;

  @NonNull
  public final ImageView ivPrimeGoToTop;

  @NonNull
  public final RecyclerView rvPrime;

  @NonNull
  public final NestedScrollView svPrime;

  public FragmentPrimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adsVodBanner, LinearLayout containerVodCallbackBanner,
      ImageView ivPrimeGoToTop, RecyclerView rvPrime, NestedScrollView svPrime) {
    // The local field count goes to ViewDataBinding unchanged; the Impl passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsVodBanner = adsVodBanner;
    this.containerVodCallbackBanner = containerVodCallbackBanner;
    this.ivPrimeGoToTop = ivPrimeGoToTop;
    this.rvPrime = rvPrime;
    this.svPrime = svPrime;
  }

  public static FragmentPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the inflated root is returned detached and no
    // parent layout params are applied to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prime, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given and attachToRoot is true, the inflated layout is added to root before the
    // binding is returned.
    return ViewDataBinding.<FragmentPrimeBinding>inflateInternal(inflater, R.layout.fragment_prime, root, attachToRoot, bindingComponent);
  }

  public static FragmentPrimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for this view against the fragment_prime layout id and casts the result
    // to this type.
    return (FragmentPrimeBinding)bind(bindingComponent, view, R.layout.fragment_prime);
  }
}
