/*
 * Gives typed access to the four views with ids in the activity_mode_selection layout: one
 * TextView and three ModeSelectionItem widgets. A caller gets an instance either by inflating the
 * layout through an inflate overload or by wrapping an already inflated root with bind. Every path
 * ends in ViewDataBinding with R.layout.activity_mode_selection, and that layout id picks the
 * concrete binding to build. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one. The view
 * fields are final and set once in the constructor, so they point at the same views for the
 * binding's whole life.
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
 * Views of activity_mode_selection that carry an id, in field-name order.
 */
public abstract class ActivityModeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem modeGeneral;

  @NonNull
  public final kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem modeKids;

  @NonNull
  public final kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem modeSimple;

  /**
   * A subclass passes the views in the declared field order. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  public ActivityModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem modeGeneral,
      kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem modeKids,
      kr.co.branetor.kplayer.presentation.widget.setting.ModeSelectionItem modeSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.modeGeneral = modeGeneral;
    this.modeKids = modeKids;
    this.modeSimple = modeSimple;
  }

  @NonNull
  public static ActivityModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers never handle the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityModeSelectionBinding>inflateInternal(inflater, R.layout.activity_mode_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityModeSelectionBinding>inflateInternal(inflater, R.layout.activity_mode_selection, null, false, component);
  }

  public static ActivityModeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_mode_selection tree. The result of
    // ViewDataBinding's bind is cast to this type.
    return (ActivityModeSelectionBinding) bind(component, view, R.layout.activity_mode_selection);
  }
}
