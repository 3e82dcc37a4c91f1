/*
 * Holds the views of the dialog_select_sequence layout, a NumberPicker and two TextViews, on the
 * data-binding ViewDataBinding base. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Callers that omit a
 * component get DataBindingUtil.getDefaultComponent(). The concrete subclass sets the three public
 * fields once in its constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.branetor.kplayer.R;

public abstract class DialogSelectSequenceBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker npDialogSelectSequence;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  /**
   * Views arrive in this parameter order: npDialogSelectSequence comes first here, though the
   * subclass finds it in slot 3. _localFieldCount is 0 from the subclass because no fields are
   * observed.
   */
  public DialogSelectSequenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker npDialogSelectSequence, TextView tvDialogCancel, TextView tvDialogConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npDialogSelectSequence = npDialogSelectSequence;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @NonNull
  public static DialogSelectSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectSequenceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sequence layout under root with the given attach flag and returns its binding.
    return ViewDataBinding.<DialogSelectSequenceBinding>inflateInternal(inflater, R.layout.dialog_select_sequence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is not yet in any view tree.
    return ViewDataBinding.<DialogSelectSequenceBinding>inflateInternal(inflater, R.layout.dialog_select_sequence, null, false, component);
  }

  public static DialogSelectSequenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectSequenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_select_sequence instead of inflating a new one.
    return (DialogSelectSequenceBinding)bind(component, view, R.layout.dialog_select_sequence);
  }
}
