/*
 * Concrete binding for the prime detail layout: mapBindings gathers eight slots from the view
 * tree, and the constructor casts them into the parent's fields, with the root in slot 0 becoming
 * primeHomeContainer. No variables or observable fields are bound, so executeBindings only clears
 * the dirty flag that invalidateAll sets in the constructor.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentPrimeDetailBindingImpl extends FragmentPrimeDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because no slots are reserved for included layouts.
    sIncludes = null;
    // Ids map to slots 1 to 7 and slot 0 is the root, which is why eight slots are requested.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header_container, 1);
    sViewsWithIds.put(R.id.button_back, 2);
    sViewsWithIds.put(R.id.title_textView, 3);
    sViewsWithIds.put(R.id.count_textView, 4);
    sViewsWithIds.put(R.id.button_googleCast, 5);
    sViewsWithIds.put(R.id.prime_total_recyclerView, 6);
    sViewsWithIds.put(R.id.iv_go_to_top, 7);
  }

  public FragmentPrimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, the view with R.id.count_textView lands in bindings[4], which the private
    // constructor passes as countTextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 as the local field count because no observable objects are tracked, then casts each
   * slot in the parent's parameter order.
   */
  private FragmentPrimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root container's tag, then setRootTag stores this binding on the root view.
    this.primeHomeContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the instance lock, which hasPendingBindings and executeBindings
        // share, and requestRebind then schedules the pass that clears it.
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
      // Only the flag is reset, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
