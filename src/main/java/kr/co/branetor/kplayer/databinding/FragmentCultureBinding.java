/*
 * Exposes ten views of fragment_culture as final fields for a screen that uses them. These are a
 * Google Mobile Ads banner, a go-to-top icon, a year-selection row and its text, two
 * NestedScrollViews, three RecyclerViews and a text view. The class also provides static inflate
 * and bind factories. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and forward to deprecated forms, which hand
 * R.layout.fragment_culture to ViewDataBinding. Nothing here sets adapters, visibility or ads;
 * callers drive these views through the fields.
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
 * Views of fragment_culture that carry an id, in field-name order.
 */
public abstract class FragmentCultureBinding extends ViewDataBinding {
  /**
   * An AdManagerAdView from Google Mobile Ads; loading an ad into it is left to callers.
   */
  @NonNull
  public final com.google.android.gms.ads.admanager.AdManagerAdView adsVodBanner;

  @NonNull
  public final android.widget.ImageView ivCultureGoToTop;

  @NonNull
  public final android.widget.LinearLayout llCultureEndSelectYear;

  /**
   * This is one of two NestedScrollViews in the layout; svCulture is the other, so pick the right
   * field when changing scroll handling.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nsvVodCallback;

  /**
   * This is one of three RecyclerViews, along with rvCultureBroadcastingList and rvEndCulture;
   * each needs its own adapter from callers.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCulture;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCultureBroadcastingList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEndCulture;

  @NonNull
  public final androidx.core.widget.NestedScrollView svCulture;

  @NonNull
  public final android.widget.TextView tvCultureEndSelectYear;

  /**
   * Declared last because the fields follow name order, which is also the constructor's parameter
   * order.
   */
  @NonNull
  public final android.widget.TextView tvNoProgram;

  /**
   * The ten parameters must stay in this order, which is the order the implementing class casts
   * its slots; inserting a view in the middle would shift each later cast.
   */
  public FragmentCultureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.gms.ads.admanager.AdManagerAdView adsVodBanner,
      android.widget.ImageView ivCultureGoToTop,
      android.widget.LinearLayout llCultureEndSelectYear,
      androidx.core.widget.NestedScrollView nsvVodCallback,
      androidx.recyclerview.widget.RecyclerView rvCulture,
      androidx.recyclerview.widget.RecyclerView rvCultureBroadcastingList,
      androidx.recyclerview.widget.RecyclerView rvEndCulture,
      androidx.core.widget.NestedScrollView svCulture,
      android.widget.TextView tvCultureEndSelectYear,
      android.widget.TextView tvNoProgram) {
    // The observed-field count goes to the parent before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsVodBanner = adsVodBanner;
    this.ivCultureGoToTop = ivCultureGoToTop;
    this.llCultureEndSelectYear = llCultureEndSelectYear;
    this.nsvVodCallback = nsvVodCallback;
    this.rvCulture = rvCulture;
    this.rvCultureBroadcastingList = rvCultureBroadcastingList;
    this.rvEndCulture = rvEndCulture;
    this.svCulture = svCulture;
    this.tvCultureEndSelectYear = tvCultureEndSelectYear;
    this.tvNoProgram = tvNoProgram;
  }

  @NonNull
  public static FragmentCultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; a null root means the inflated view is not attached to anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation of fragment_culture and creation of its binding both happen inside
    // inflateInternal.
    return ViewDataBinding.<FragmentCultureBinding>inflateInternal(inflater, R.layout.fragment_culture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCultureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, and that form then inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCultureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentCultureBinding>inflateInternal(inflater, R.layout.fragment_culture, null, false, component);
  }

  public static FragmentCultureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCultureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_culture.
    return (FragmentCultureBinding) bind(component, view, R.layout.fragment_culture);
  }
}
