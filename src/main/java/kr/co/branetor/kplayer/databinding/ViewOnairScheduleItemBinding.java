/*
 * Gives typed access to nine views of view_onair_schedule_item (several image views, a SeekBar and
 * three text views), with static factories to inflate that layout or bind an existing view of it.
 * The class is abstract: inflate and bind obtain an instance from ViewDataBinding by the layout
 * id, and the factories cast or type it to this class. The shorter forms fill in DataBindingUtil's
 * default component before delegating to the deprecated forms that take one explicitly.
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
 * Views of view_onair_schedule_item that carry an id, in field-name order.
 */
public abstract class ViewOnairScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDeliberationGrade;

  @NonNull
  public final android.widget.ImageView ivRadioOpenStudioYn;

  @NonNull
  public final android.widget.ImageView ivRerunClassification;

  @NonNull
  public final android.widget.ImageView ivWatchBroadcast;

  @NonNull
  public final android.widget.SeekBar seekbar;

  @NonNull
  public final android.widget.ImageView tmpScheduleDpt;

  @NonNull
  public final android.widget.TextView tvTimeEnd;

  @NonNull
  public final android.widget.TextView tvTimeStart;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Expects the views in field-name order. Five ImageViews and three TextViews sit side by side
   * here, so a misordered argument compiles and silently binds the wrong view. For example,
   * swapping tvTimeEnd and tvTimeStart would point each field at the other's view.
   */
  public ViewOnairScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDeliberationGrade,
      android.widget.ImageView ivRadioOpenStudioYn,
      android.widget.ImageView ivRerunClassification,
      android.widget.ImageView ivWatchBroadcast,
      android.widget.SeekBar seekbar,
      android.widget.ImageView tmpScheduleDpt,
      android.widget.TextView tvTimeEnd,
      android.widget.TextView tvTimeStart,
      android.widget.TextView tvTitle) {
    // _localFieldCount tells the parent how many observable objects to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeliberationGrade = ivDeliberationGrade;
    this.ivRadioOpenStudioYn = ivRadioOpenStudioYn;
    this.ivRerunClassification = ivRerunClassification;
    this.ivWatchBroadcast = ivWatchBroadcast;
    this.seekbar = seekbar;
    this.tmpScheduleDpt = tmpScheduleDpt;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
  }

  /**
   * With a parent and attachToRoot false, the view takes that parent's layout parameters but is
   * not added to it.
   */
  @NonNull
  public static ViewOnairScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument means inflateInternal's result needs no cast.
    return ViewDataBinding.<ViewOnairScheduleItemBinding>inflateInternal(inflater, R.layout.view_onair_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnairScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnairScheduleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the XML layout_ attributes on the root are not applied.
    return ViewDataBinding.<ViewOnairScheduleItemBinding>inflateInternal(inflater, R.layout.view_onair_schedule_item, null, false, component);
  }

  /**
   * The view must have been inflated from view_onair_schedule_item, because the lookup uses that
   * layout id.
   */
  public static ViewOnairScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnairScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, the result of bind is cast explicitly to this type.
    return (ViewOnairScheduleItemBinding) bind(component, view, R.layout.view_onair_schedule_item);
  }
}
