/*
 * Gives typed access to activity_login's local and remote login buttons, title logo and subtitle,
 * each held in a final field. Two subclasses fill it, ActivityLoginBindingImpl and
 * ActivityLoginBindingSw600dpImpl, one for each layout variant. Both map the same four ids to the
 * same slots, so code holding this type works with either. The static inflate and bind methods all
 * end in ViewDataBinding with R.layout.activity_login. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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
 * Views of activity_login that carry an id, in field-name order.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLocalLogin;

  @NonNull
  public final android.widget.TextView btnRemoteLogin;

  @NonNull
  public final android.widget.ImageView ivTitleLogo;

  @NonNull
  public final android.widget.TextView tvTitleSub;

  /**
   * The field order btnLocalLogin, btnRemoteLogin, ivTitleLogo, tvTitleSub matches slots 1 to 4 in
   * both subclasses.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnLocalLogin,
      android.widget.TextView btnRemoteLogin,
      android.widget.ImageView ivTitleLogo,
      android.widget.TextView tvTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocalLogin = btnLocalLogin;
    this.btnRemoteLogin = btnRemoteLogin;
    this.ivTitleLogo = ivTitleLogo;
    this.tvTitleSub = tvTitleSub;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, the same as root null with attachToRoot false.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds an already inflated activity_login root. Either subclass passes the cast, since both
   * extend this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }
}
