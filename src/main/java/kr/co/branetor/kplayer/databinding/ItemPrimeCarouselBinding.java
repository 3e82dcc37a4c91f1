/*
 * Wraps the item_prime_carousel layout, a ConstraintLayout root that holds a nested
 * ConstraintLayout, an ImageView, a Material TabLayout and a ViewPager2. inflate builds the tree
 * and calls bind. bind finds the four children by id and builds the instance only if all are
 * present. Nothing here connects the TabLayout to the ViewPager2; the binding only holds the
 * views.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

/**
 * <p>KPlayer</p>
 * <pre>
 * 1. 패키지명   : kr.co.branetor.kplayer.databinding
 * 2. 타입명     : ItemPrimeCarouselBinding
 * </pre>
 */
public final class ItemPrimeCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTabLayout;

  @NonNull
  public final ImageView imageViewScrollControl;

  @NonNull
  public final TabLayout tabLayoutPrime;

  @NonNull
  public final ViewPager2 viewpagerPrime;

  private ItemPrimeCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTabLayout, @NonNull ImageView imageViewScrollControl,
      @NonNull TabLayout tabLayoutPrime, @NonNull ViewPager2 viewpagerPrime) {
    this.rootView = rootView;
    this.containerTabLayout = containerTabLayout;
    this.imageViewScrollControl = imageViewScrollControl;
    this.tabLayoutPrime = tabLayoutPrime;
    this.viewpagerPrime = viewpagerPrime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the carousel root. The manual addView attaches it only when
    // asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_prime_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimeCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container_tab_layout;
      // Lookups run container_tab_layout, imageView_scroll_control, tabLayout_prime,
      // viewpager_prime. The first null ends the block with id still set to that view's id.
      ConstraintLayout containerTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTabLayout == null) {
        break missingId;
      }

      id = R.id.imageView_scroll_control;
      ImageView imageViewScrollControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewScrollControl == null) {
        break missingId;
      }

      id = R.id.tabLayout_prime;
      // A view with this id that is not a TabLayout causes a ClassCastException, not the
      // missing-view error.
      TabLayout tabLayoutPrime = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPrime == null) {
        break missingId;
      }

      id = R.id.viewpager_prime;
      ViewPager2 viewpagerPrime = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPrime == null) {
        break missingId;
      }

      // The root is also cast, so a root that is not a ConstraintLayout fails here even after all
      // children were found.
      return new ItemPrimeCarouselBinding((ConstraintLayout) rootView, containerTabLayout,
          imageViewScrollControl, tabLayoutPrime, viewpagerPrime);
    }
    // Builds the message from the full package:id/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
