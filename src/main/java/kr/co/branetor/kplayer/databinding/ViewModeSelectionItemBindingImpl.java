/*
 * Implements the selection-item binding for a layout with no binding variables or expressions, so
 * its work is finding the views and keeping the dirty-flag bookkeeping ViewDataBinding expects.
 * The public constructor walks the view tree once with mapBindings, and sViewsWithIds places each
 * identified view at a fixed array index. The private constructor then casts each slot into the
 * matching superclass field and schedules a first rebind. executeBindings only clears the flags.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewModeSelectionItemBindingImpl extends ViewModeSelectionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 0 is held for the layout's root, so the ids take 1 through 4 and mapBindings is asked
    // for 5 slots. For example, ll_item_bg maps to 1, and bindings[1] becomes llItemBg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.ll_item_bg, 1);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_title_logo, 2);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_description, 3);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_more, 4);
  }

  public ViewModeSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewModeSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the marker tag the root carried for mapping, then setRootTag stores this binding on
    // the root so it can later be found from the view.
    this.llItemBorder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used because there are no variables. Any nonzero value keeps
      // hasPendingBindings true until executeBindings runs.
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
        // No variables are declared, so the value is not stored and true is returned for every id.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is updated here; resetting the flags to zero is the whole effect.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
