/*
 * Fills the abstract binding's fields from an inflated
 * fragment_kidsmode_setting_app_exit_reservation tree and tracks rebind state. The public
 * constructor has ViewDataBinding.mapBindings walk the tree into a 13-slot array using the id
 * table, and the private constructor casts each slot into a parent field. mDirtyFlags is guarded
 * by synchronized(this) and starts with every bit set. invalidateAll narrows it to 0x1 and
 * requests a rebind, and executeBindings clears it. With no variables or observed fields,
 * executeBindings never touches a view.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import kr.co.branetor.kplayer.R;

public class FragmentKidsmodeSettingAppExitReservationBindingImpl extends FragmentKidsmodeSettingAppExitReservationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_setting_back, 1);
    sViewsWithIds.put(R.id.tv_app_exit_reservation, 2);
    sViewsWithIds.put(R.id.tv_app_exit_reservation_description, 3);
    sViewsWithIds.put(R.id.ll_number_picker, 4);
    sViewsWithIds.put(R.id.np_hours, 5);
    sViewsWithIds.put(R.id.np_minutes, 6);
    sViewsWithIds.put(R.id.ll_reserved_time, 7);
    sViewsWithIds.put(R.id.tv_reserved_hour, 8);
    sViewsWithIds.put(R.id.tv_reserved_minute, 9);
    sViewsWithIds.put(R.id.tv_reserved_second, 10);
    sViewsWithIds.put(R.id.btn_setting_done, 11);
    sViewsWithIds.put(R.id.btn_setting_cancel, 12);
  }

  public FragmentKidsmodeSettingAppExitReservationBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus the twelve ids above; the count must exceed the largest slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentKidsmodeSettingAppExitReservationBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order, so bindings[12]
    // (btn_setting_cancel) comes first and bindings[0], the root ConstraintLayout, becomes layout.
    super(bindingComponent, root, 0
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[7]
        , (NumberPicker) bindings[5]
        , (NumberPicker) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    // Clears the plain tag by which mapBindings recognised the root; setRootTag then records this
    // binding on the root under a keyed tag.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind here, and it ends the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
