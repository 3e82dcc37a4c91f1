/*
 * Holds typed references to the views of the on-air schedule dialog layout
 * (R.layout.fragment_onair_schedule_dialog): a header with a close button, two tab rows each
 * followed by a border view, and a list inside a swipe-refresh container, plus an empty-state
 * text. The bind and inflate overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding, which creates the concrete subclass.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import kr.co.branetor.kplayer.R;

/**
 * Abstract, so instances come only from the static factories, which return the subclass that
 * ViewDataBinding creates for this layout.
 */
public abstract class FragmentOnairScheduleDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final View containerHeaderBorderBottom;

  @NonNull
  public final ImageButton ibScheduleClose;

  @NonNull
  public final TabLayout llChannels;

  @NonNull
  public final View llChannelsBorderBottom;

  @NonNull
  public final TabLayout llDates;

  @NonNull
  public final View llDatesBorderBottom;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final SwipeRefreshLayout srlSchedule;

  @NonNull
  public final TextView tvOnairScheduleEmpty;

  /**
   * Passes the component, root and local field count to ViewDataBinding and copies the ten views
   * into final fields in parameter order; the subclass must pass its casts in this same order.
   */
  public FragmentOnairScheduleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerHeader, View containerHeaderBorderBottom,
      ImageButton ibScheduleClose, TabLayout llChannels, View llChannelsBorderBottom,
      TabLayout llDates, View llDatesBorderBottom, RecyclerView rvSchedule,
      SwipeRefreshLayout srlSchedule, TextView tvOnairScheduleEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.containerHeaderBorderBottom = containerHeaderBorderBottom;
    this.ibScheduleClose = ibScheduleClose;
    this.llChannels = llChannels;
    this.llChannelsBorderBottom = llChannelsBorderBottom;
    this.llDates = llDates;
    this.llDatesBorderBottom = llDatesBorderBottom;
    this.rvSchedule = rvSchedule;
    this.srlSchedule = srlSchedule;
    this.tvOnairScheduleEmpty = tvOnairScheduleEmpty;
  }

  @NonNull
  public static FragmentOnairScheduleDialogBinding bind(@NonNull View view) {
    // The view must be the root of this dialog layout, because the two-argument bind casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnairScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means there is no parent to attach to, so attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnairScheduleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for the view through the given component, using the layout id to choose the
    // binding class, then casts it to this type.
    return (FragmentOnairScheduleDialogBinding)bind(component, view, R.layout.fragment_onair_schedule_dialog);
  }

  @Deprecated
  public static FragmentOnairScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is already typed as this binding.
    return ViewDataBinding.<FragmentOnairScheduleDialogBinding>inflateInternal(inflater, R.layout.fragment_onair_schedule_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnairScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnairScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree is returned detached and no parent layout
    // parameters are applied.
    return ViewDataBinding.<FragmentOnairScheduleDialogBinding>inflateInternal(inflater, R.layout.fragment_onair_schedule_dialog, null, false, component);
  }
}
