/*
 * Gives callers typed access to the fragment_setting_like views: a back image, a RecyclerView, two
 * labels named for title and size, and the cancel, delete and done labels. The static bind and
 * inflate overloads supply DataBindingUtil's default component when none is given. They end in
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_setting_like, and cast the
 * result to this type.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

/**
 * Holds the seven views of fragment_setting_like that carry an id. The fields are set once in the
 * constructor.
 */
public abstract class FragmentSettingLikeBinding extends ViewDataBinding {
  /**
   * tvCancel, tvDelete and tvDone are declared first but arrive as the last three constructor
   * parameters.
   */
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final RecyclerView rvLikeContents;

  @NonNull
  public final TextView tvLikeSize;

  @NonNull
  public final TextView tvLikeTitle;

  /**
   * A subclass must pass the views in this parameter order. Five parameters are TextView, so a
   * swap would compile and put the wrong label in a field.
   */
  public FragmentSettingLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSettingBack, RecyclerView rvLikeContents, TextView tvLikeSize,
      TextView tvLikeTitle, android.widget.TextView tvCancel, android.widget.TextView tvDelete, android.widget.TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDone = tvDone;
    this.ivSettingBack = ivSettingBack;
    this.rvLikeContents = rvLikeContents;
    this.tvLikeSize = tvLikeSize;
    this.tvLikeTitle = tvLikeTitle;
  }

  public static FragmentSettingLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the new tree is also added to root.
   */
  @NonNull
  public static FragmentSettingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingLikeBinding)bind(component, view, R.layout.fragment_setting_like);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding is built, and that is what lets the cast succeed.
    return (FragmentSettingLikeBinding)inflateInternal(inflater, R.layout.fragment_setting_like, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentSettingLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSettingLikeBinding)inflateInternal(inflater, R.layout.fragment_setting_like, null, false, component);
  }
}
