/*
 * Exposes the views of fragment_setting_mode_selection as public final fields: a confirm button, a
 * back image and three ModeSelectionItem views. The constructor sets each field once. The bind and
 * inflate overloads fill in DataBindingUtil's default component when none is passed. They reach
 * ViewDataBinding's bind or inflateInternal with R.layout.fragment_setting_mode_selection and cast
 * the result.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem;

public abstract class FragmentSettingModeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final ModeSelectionItem modeGeneral;

  @NonNull
  public final ModeSelectionItem modeKids;

  @NonNull
  public final ModeSelectionItem modeSimple;

  /**
   * The three ModeSelectionItem parameters share a type. A subclass that swaps them still compiles
   * but binds the wrong item to each field.
   */
  public FragmentSettingModeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, ImageView ivSettingBack,
      ModeSelectionItem modeGeneral, ModeSelectionItem modeKids, ModeSelectionItem modeSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivSettingBack = ivSettingBack;
    this.modeGeneral = modeGeneral;
    this.modeKids = modeKids;
    this.modeSimple = modeSimple;
  }

  public static FragmentSettingModeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the new tree is also added to root.
   */
  @NonNull
  public static FragmentSettingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingModeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built, so the cast holds for a view inflated from
    // this layout.
    return (FragmentSettingModeSelectionBinding)bind(component, view, R.layout.fragment_setting_mode_selection);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingModeSelectionBinding)inflateInternal(inflater, R.layout.fragment_setting_mode_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  public static FragmentSettingModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSettingModeSelectionBinding)inflateInternal(inflater, R.layout.fragment_setting_mode_selection, null, false, component);
  }
}
