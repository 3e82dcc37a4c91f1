/*
 * Holds typed references to a native ad layout, whose root is a NativeAdView, and to its media
 * view and three TextViews, all found by id. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and hand it to bind. bind looks up each required child in
 * turn. At the first one missing, it throws a NullPointerException that names that view's resource
 * id. Otherwise it casts the root to NativeAdView and builds the binding.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

public final class ViewAdsNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView tvAdDescription;

  @NonNull
  public final TextView tvAdGoStore;

  @NonNull
  public final TextView tvAdHeadline;

  private ViewAdsNativeBinding(@NonNull NativeAdView rootView, @NonNull MediaView adMedia,
      @NonNull TextView tvAdDescription, @NonNull TextView tvAdGoStore,
      @NonNull TextView tvAdHeadline) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.tvAdDescription = tvAdDescription;
    this.tvAdGoStore = tvAdGoStore;
    this.tvAdHeadline = tvAdHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs; the parent still provides layout params.
    View root = inflater.inflate(R.layout.view_ads_native, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsNativeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just checked, so the
    // message below can name it.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.tv_ad_description;
      TextView tvAdDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ad_description);
      if (tvAdDescription == null) {
        break missingId;
      }

      id = R.id.tv_ad_go_store;
      TextView tvAdGoStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ad_go_store);
      if (tvAdGoStore == null) {
        break missingId;
      }

      id = R.id.tv_ad_headline;
      TextView tvAdHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ad_headline);
      if (tvAdHeadline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NativeAdView.
      return new ViewAdsNativeBinding((NativeAdView) rootView, adMedia, tvAdDescription,
          tvAdGoStore, tvAdHeadline);
    }
    // getResourceName gives the full package:type/entry form, such as an entry of ad_media when
    // the media view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
