/*
 * Declares the abstract data-binding type for the callback_screen_vod_prime layout. It has
 * twenty-five final view fields, set once by the constructor, and static inflate and bind entry
 * points. Each entry point goes through ViewDataBinding, which inflates or maps the layout and
 * returns a subclass instance that fills these fields. The overloads without a component argument
 * pass DataBindingUtil's default component. The class declares no bindable variables, so callers
 * only reach the views.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.presentation.widget.ticker.NewsBreak;

public abstract class CallbackScreenVodPrimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDummyTextView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final ConstraintLayout clVodCallback;

  @NonNull
  public final Barrier mainStoryBarrier;

  @NonNull
  public final NewsBreak nbVodCallback;

  @NonNull
  public final TextView primeDescription;

  @NonNull
  public final ImageView primeFavorite;

  @NonNull
  public final ImageView primeFavorited;

  /**
   * The three guide-line fields are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View primeGuideLine1;

  @NonNull
  public final View primeGuideLine2;

  @NonNull
  public final View primeGuideLine3;

  @NonNull
  public final ImageView primeMoreDescription;

  @NonNull
  public final TextView primeMoreDescriptionIntro;

  @NonNull
  public final TextView primeMoreDescriptionMainStory;

  @NonNull
  public final TextView primeMoreDescriptionPrice;

  @NonNull
  public final TextView primeMoreDescriptionStaff;

  @NonNull
  public final ImageView primeMoreDescriptionThumbnail;

  @NonNull
  public final TextView primeMoreDescriptionTitle;

  @NonNull
  public final TextView primeRightText;

  @NonNull
  public final NestedScrollView primeScrollView;

  @NonNull
  public final ImageView primeShare;

  @NonNull
  public final TextView primeTitle;

  @NonNull
  public final TextView totalCountTextView;

  @NonNull
  public final TextView totalDummyTextView;

  @NonNull
  public final RecyclerView totalVideoRecyclerView;

  /**
   * Views arrive in alphabetical field order, and the subclass maps its binding-array slots onto
   * this order. Adding or renaming a view means changing this parameter list and the subclass's
   * super call together.
   */
  public CallbackScreenVodPrimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomDummyTextView, RecyclerView bottomRecyclerView,
      ConstraintLayout clVodCallback, Barrier mainStoryBarrier, NewsBreak nbVodCallback,
      TextView primeDescription, ImageView primeFavorite, ImageView primeFavorited,
      View primeGuideLine1, View primeGuideLine2, View primeGuideLine3,
      ImageView primeMoreDescription, TextView primeMoreDescriptionIntro,
      TextView primeMoreDescriptionMainStory, TextView primeMoreDescriptionPrice,
      TextView primeMoreDescriptionStaff, ImageView primeMoreDescriptionThumbnail,
      TextView primeMoreDescriptionTitle, TextView primeRightText, NestedScrollView primeScrollView,
      ImageView primeShare, TextView primeTitle, TextView totalCountTextView,
      TextView totalDummyTextView, RecyclerView totalVideoRecyclerView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDummyTextView = bottomDummyTextView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.clVodCallback = clVodCallback;
    this.mainStoryBarrier = mainStoryBarrier;
    this.nbVodCallback = nbVodCallback;
    this.primeDescription = primeDescription;
    this.primeFavorite = primeFavorite;
    this.primeFavorited = primeFavorited;
    this.primeGuideLine1 = primeGuideLine1;
    this.primeGuideLine2 = primeGuideLine2;
    this.primeGuideLine3 = primeGuideLine3;
    this.primeMoreDescription = primeMoreDescription;
    this.primeMoreDescriptionIntro = primeMoreDescriptionIntro;
    this.primeMoreDescriptionMainStory = primeMoreDescriptionMainStory;
    this.primeMoreDescriptionPrice = primeMoreDescriptionPrice;
    this.primeMoreDescriptionStaff = primeMoreDescriptionStaff;
    this.primeMoreDescriptionThumbnail = primeMoreDescriptionThumbnail;
    this.primeMoreDescriptionTitle = primeMoreDescriptionTitle;
    this.primeRightText = primeRightText;
    this.primeScrollView = primeScrollView;
    this.primeShare = primeShare;
    this.primeTitle = primeTitle;
    this.totalCountTextView = totalCountTextView;
    this.totalDummyTextView = totalDummyTextView;
    this.totalVideoRecyclerView = totalVideoRecyclerView;
  }

  @NonNull
  public static CallbackScreenVodPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallbackScreenVodPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaching it to root only when attachToRoot is
    // true, and returns the binding created for it, typed by the generic argument.
    return ViewDataBinding.<CallbackScreenVodPrimeBinding>inflateInternal(inflater, R.layout.callback_screen_vod_prime, root, attachToRoot, component);
  }

  @NonNull
  public static CallbackScreenVodPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallbackScreenVodPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters are
    // applied during inflation.
    return ViewDataBinding.<CallbackScreenVodPrimeBinding>inflateInternal(inflater, R.layout.callback_screen_vod_prime, null, false, component);
  }

  public static CallbackScreenVodPrimeBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallbackScreenVodPrimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view and this layout id through ViewDataBinding, then casts the
    // result to this type.
    return (CallbackScreenVodPrimeBinding) bind(component, view, R.layout.callback_screen_vod_prime);
  }
}
