/*
 * Concrete binding for the schedule dialog layout: mapBindings fills an array of eleven slots from
 * the view tree, and the constructor casts those slots into the parent's fields. Unlike the
 * parent's fields, the root ConstraintLayout in slot 0 is kept in a private rootLayout field. No
 * variables or observable fields are bound, so the dirty flag only tracks whether a rebind request
 * is still pending.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentOnairScheduleDialogBindingImpl extends FragmentOnairScheduleDialogBinding {

  /**
   * Null because no slots are reserved for included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 to 10, with slot 0 reserved for the root, which is why eleven slots are
    // requested.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.container_header, 1);
    sViewsWithIds.put(R.id.ib_schedule_close, 2);
    sViewsWithIds.put(R.id.container_header_border_bottom, 3);
    sViewsWithIds.put(R.id.ll_dates, 4);
    sViewsWithIds.put(R.id.ll_dates_border_bottom, 5);
    sViewsWithIds.put(R.id.ll_channels, 6);
    sViewsWithIds.put(R.id.ll_channels_border_bottom, 7);
    sViewsWithIds.put(R.id.srl_schedule, 8);
    sViewsWithIds.put(R.id.rv_schedule, 9);
    sViewsWithIds.put(R.id.tv_onair_schedule_empty, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentOnairScheduleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, the view with R.id.ll_dates lands in bindings[4], which the private constructor
    // passes as llDates.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 as the local field count because no observable objects are tracked, then casts each
   * slot in the order the parent constructor expects.
   */
  private FragmentOnairScheduleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.ImageButton) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // The root goes into rootLayout, not into any parent field, so it is reachable here and
    // through the root passed to setRootTag.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view so the binding
    // can later be found from it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the instance lock, which hasPendingBindings and
        // executeBindings also take.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored; the method returns true for any id and any value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are tracked, so every change report returns false.
    switch (localFieldId) {
        default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared, so the views are left exactly as other code set them.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
