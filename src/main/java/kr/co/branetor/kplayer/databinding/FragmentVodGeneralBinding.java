/*
 * Holds typed references to the fragment_vod_general layout: a fixed header with a logo and a row
 * of top buttons (a cast route button, ticket, mode change and user circle), plus a TabLayout and
 * a ViewPager2. Every inflate and bind overload passes the fragment_vod_general layout id to
 * ViewDataBinding, which builds the subclass that fills these final fields in constructor order.
 * All fields are marked non-null.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.cast.KMediaRouteButton;

public abstract class FragmentVodGeneralBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerHeaderFixedVodGeneral;

  /**
   * Typed as the app's KMediaRouteButton, so the view with this id in the layout must be that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final KMediaRouteButton lnbTopButtonGooglecast;

  @NonNull
  public final ImageView lnbTopButtonModeChange;

  @NonNull
  public final ImageView lnbTopButtonTicket;

  @NonNull
  public final ImageView lnbTopButtonUsercircle;

  @NonNull
  public final LinearLayout lnbTopButtonsNormal;

  /**
   * Nothing in this binding links these tabs to the pager below; the caller must do that.
   */
  @NonNull
  public final TabLayout tlVodGeneralPlayer;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final ViewPager2 vpVodGeneralPlayer;

  /**
   * Four ImageView parameters are told apart only by position, so this order must match the
   * subclass's super call.
   */
  public FragmentVodGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerHeaderFixedVodGeneral,
      KMediaRouteButton lnbTopButtonGooglecast, ImageView lnbTopButtonModeChange,
      ImageView lnbTopButtonTicket, ImageView lnbTopButtonUsercircle,
      LinearLayout lnbTopButtonsNormal, TabLayout tlVodGeneralPlayer, ImageView topLogo,
      ViewPager2 vpVodGeneralPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeaderFixedVodGeneral = containerHeaderFixedVodGeneral;
    this.lnbTopButtonGooglecast = lnbTopButtonGooglecast;
    this.lnbTopButtonModeChange = lnbTopButtonModeChange;
    this.lnbTopButtonTicket = lnbTopButtonTicket;
    this.lnbTopButtonUsercircle = lnbTopButtonUsercircle;
    this.lnbTopButtonsNormal = lnbTopButtonsNormal;
    this.tlVodGeneralPlayer = tlVodGeneralPlayer;
    this.topLogo = topLogo;
    this.vpVodGeneralPlayer = vpVodGeneralPlayer;
  }

  @NonNull
  public static FragmentVodGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVodGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVodGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout and the binding class that is created.
    return ViewDataBinding.<FragmentVodGeneralBinding>inflateInternal(inflater, R.layout.fragment_vod_general, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVodGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentVodGeneralBinding>inflateInternal(inflater, R.layout.fragment_vod_general, null, false, component);
  }

  public static FragmentVodGeneralBinding bind(@NonNull View view) {
    // Uses the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVodGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_vod_general.
    return (FragmentVodGeneralBinding)bind(component, view, R.layout.fragment_vod_general);
  }
}
