/*
 * Binds R.layout.fragment_onair_callback_screen, whose single field, callbackScreen, is the
 * layout's root and has the custom type OnairCallbackScreen. Component-free factories pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads call
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result back to this
 * type.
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
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen;

public abstract class FragmentOnairCallbackScreenBinding extends ViewDataBinding {
  @NonNull
  public final OnairCallbackScreen callbackScreen;

  /**
   * The subclass passes the root itself as callbackScreen and 0 as the local field count.
   */
  public FragmentOnairCallbackScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OnairCallbackScreen callbackScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callbackScreen = callbackScreen;
  }

  @NonNull
  public static FragmentOnairCallbackScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_onair_callback_screen, because
   * ViewDataBinding.bind picks the binding class from that id.
   */
  @Deprecated
  @NonNull
  public static FragmentOnairCallbackScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnairCallbackScreenBinding)bind(component, view, R.layout.fragment_onair_callback_screen);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOnairCallbackScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onair_callback_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, leaving placement of callbackScreen to the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentOnairCallbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOnairCallbackScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onair_callback_screen, null, false, component);
  }
}
