/*
 * Creates FragmentOnairCallbackScreenBinding from an inflated layout whose root is the only view
 * needed. With no id table, mapBindings fills one slot, the root, which the private constructor
 * casts to OnairCallbackScreen. A synchronized dirty-flag long marks pending rebinds, and
 * executeBindings only clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen;

public class FragmentOnairCallbackScreenBindingImpl extends FragmentOnairCallbackScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because no child view is mapped by id; only the root in slot 0 is bound.
    sViewsWithIds = null;
  }

  public FragmentOnairCallbackScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot suffices, since the array holds only the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentOnairCallbackScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (OnairCallbackScreen) bindings[0]
        );
    // callbackScreen is the root, so this clears the plain tag mapBindings used to find it.
    this.callbackScreen.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value, including this 0x1, keeps hasPendingBindings true until
        // executeBindings runs.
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
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags ends the pending state; no view is updated.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
