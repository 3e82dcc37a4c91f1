/*
 * Builds FragmentKidsmodeSettingDialogBinding's fields from an inflated
 * fragment_kidsmode_setting_dialog tree. mapBindings fills a 15-slot array from the id table, and
 * the private constructor casts those slots into the parent's constructor arguments. A single
 * synchronized dirty-flag long records whether a rebind is pending. invalidateAll sets it to 0x1
 * and requests a rebind, and executeBindings resets it to 0 without writing to any view.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentKidsmodeSettingDialogBindingImpl extends FragmentKidsmodeSettingDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_app_setting, 1);
    sViewsWithIds.put(R.id.tv_app_setting, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_mobile_data_use_setting, 4);
    sViewsWithIds.put(R.id.ib_mobile_data_use_setting, 5);
    sViewsWithIds.put(R.id.tv_app_setting_description, 6);
    sViewsWithIds.put(R.id.cl_app_exit_reservation, 7);
    sViewsWithIds.put(R.id.tv_app_exit_reservation, 8);
    sViewsWithIds.put(R.id.tv_app_exit_reservation_description, 9);
    sViewsWithIds.put(R.id.cl_notice, 10);
    sViewsWithIds.put(R.id.cl_faq, 11);
    sViewsWithIds.put(R.id.cl_license, 12);
    sViewsWithIds.put(R.id.tv_license, 13);
    sViewsWithIds.put(R.id.tv_license_description, 14);
  }

  public FragmentKidsmodeSettingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots hold the root plus the fourteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentKidsmodeSettingDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order matches the parent's parameters, so bindings[7] (cl_app_exit_reservation) comes
    // first and bindings[0], the root, becomes layout.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[10]
        , (ImageButton) bindings[5]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[4]
        );
    // Removes the plain tag mapBindings used to find the root, before setRootTag attaches this
    // binding to it.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 replaces the initial all-ones value, and either value keeps hasPendingBindings true.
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
    // Accepts any variable id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no change callback triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting to 0 is all executeBindings does.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
