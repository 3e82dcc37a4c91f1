/*
 * Implements the news-ticker binding for a layout without binding variables. The public
 * constructor calls mapBindings once to collect the root and the two identified views into an
 * array. The private constructor casts them into the superclass fields, tags the root with this
 * binding and requests a first rebind. Afterwards only the dirty flag changes.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewNewsTickerBindingImpl extends ViewNewsTickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root takes index 0, icon 1 and description 2, which is why mapBindings gets 3 slots. For
    // example, bindings[2] is cast to TickerText for description.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.icon, 1);
    sViewsWithIds.put(kr.co.branetor.kplayer.R.id.description, 2);
  }

  public ViewNewsTickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewNewsTickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (kr.co.branetor.kplayer.presentation.widget.ticker.TickerText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Removes the mapping marker from the root before setRootTag stores this binding there for
    // later lookup from the view.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit suffices with no variables; it stays set until executeBindings clears it.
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
        // Nothing is stored, as no variables exist; the method answers true for any id.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so executing only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
