/*
 * Declares typed handles to thirteen views of the ad_layout layout and a bindable
 * MainViewModelExtension slot, plus static ways to inflate or bind that layout. Each inflate and
 * bind path passes R.layout.ad_layout to the ViewDataBinding helpers, which build the concrete
 * binding object and fill these fields through the constructor. Callers then hand over the view
 * model through setVm, which concrete subclasses must implement; getVm returns whatever was last
 * stored in mVm.
 */
package ai.garsato.dcadmanager.databinding;

import ai.garsato.ad.viewmodels.MainViewModelExtension;
import ai.garsato.dcadmanager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adBase;

  @NonNull
  public final ImageButton adDropdownButton;

  @NonNull
  public final ImageButton adFullscreenButton;

  @NonNull
  public final View adGap;

  @NonNull
  public final LinearLayout adGuideHomepageBase;

  @NonNull
  public final ImageView adGuideHomepageImage;

  @NonNull
  public final TextView adGuideHomepageText;

  @NonNull
  public final LinearLayout adGuideSkipBase;

  @NonNull
  public final TextView adGuideSkipCount;

  @NonNull
  public final ImageView adGuideSkipCountStroke;

  @NonNull
  public final RelativeLayout adGuideSkipImage;

  @NonNull
  public final TextView adGuideSkipText;

  @NonNull
  public final TextView adIntroText;

  /**
   * Holds the current view model; subclasses write it in setVm and read it when they bind, and it
   * is null until a model is set.
   */
  @Bindable
  protected MainViewModelExtension mVm;

  /**
   * Takes views that have already been located in the inflated tree; _localFieldCount tells the
   * base class how many observable fields the subclass will watch.
   */
  protected AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adBase, ImageButton adDropdownButton, ImageButton adFullscreenButton,
      View adGap, LinearLayout adGuideHomepageBase, ImageView adGuideHomepageImage,
      TextView adGuideHomepageText, LinearLayout adGuideSkipBase, TextView adGuideSkipCount,
      ImageView adGuideSkipCountStroke, RelativeLayout adGuideSkipImage, TextView adGuideSkipText,
      TextView adIntroText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBase = adBase;
    this.adDropdownButton = adDropdownButton;
    this.adFullscreenButton = adFullscreenButton;
    this.adGap = adGap;
    this.adGuideHomepageBase = adGuideHomepageBase;
    this.adGuideHomepageImage = adGuideHomepageImage;
    this.adGuideHomepageText = adGuideHomepageText;
    this.adGuideSkipBase = adGuideSkipBase;
    this.adGuideSkipCount = adGuideSkipCount;
    this.adGuideSkipCountStroke = adGuideSkipCountStroke;
    this.adGuideSkipImage = adGuideSkipImage;
    this.adGuideSkipText = adGuideSkipText;
    this.adIntroText = adIntroText;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null clears the model.
   */
  public abstract void setVm(@Nullable MainViewModelExtension vm);

  @Nullable
  public MainViewModelExtension getVm() {
    return mVm;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ad_layout, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, R.layout.ad_layout, null, false, component)
      ;
  }

  public static AdLayoutBinding bind(@NonNull View view) {
    // Binds to a view that already holds the ad_layout tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, which relies on the view having been inflated from ad_layout.
    return (AdLayoutBinding)bind(component, view, R.layout.ad_layout);
  }
}
