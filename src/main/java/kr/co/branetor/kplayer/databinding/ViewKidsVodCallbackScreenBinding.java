/*
 * Declares the typed view fields for the kids VOD callback screen layout and the static ways to
 * get a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_kids_vod_callback_screen. Each bind overload wraps a view tree that is already
 * inflated. ViewKidsVodCallbackScreenBindingImpl looks up the views and passes them to the
 * constructor, which stores them in the final fields.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public abstract class ViewKidsVodCallbackScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoItem;

  /**
   * Receives slot 0 of the binding array, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final ImageView ivNoItem;

  @NonNull
  public final LinearLayout llKidsModeItem;

  @NonNull
  public final RecyclerView rvKids;

  @NonNull
  public final TextView tvNoItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  public ViewKidsVodCallbackScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNoItem, ConstraintLayout clTest,
      ImageView ivNoItem, LinearLayout llKidsModeItem, RecyclerView rvKids, TextView tvNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoItem = clNoItem;
    this.clTest = clTest;
    this.ivNoItem = ivNoItem;
    this.llKidsModeItem = llKidsModeItem;
    this.rvKids = rvKids;
    this.tvNoItem = tvNoItem;
  }

  @NonNull
  public static ViewKidsVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKidsVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKidsVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewKidsVodCallbackScreenBinding>inflateInternal(inflater, R.layout.view_kids_vod_callback_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewKidsVodCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewKidsVodCallbackScreenBinding>inflateInternal(inflater, R.layout.view_kids_vod_callback_screen, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from view_kids_vod_callback_screen and uses the
   * default component.
   */
  public static ViewKidsVodCallbackScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKidsVodCallbackScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (ViewKidsVodCallbackScreenBinding)bind(component, view, R.layout.view_kids_vod_callback_screen);
  }
}
