/*
 * Wires FragmentLocalBinding's fields from an inflated fragment_local tree. mapBindings fills
 * eight slots: the root in slot 0 and seven id-mapped views. The private constructor casts plain
 * views, and it wraps the two include roots in their own binding classes. The root
 * ConstraintLayout is kept only in the private rootLayout field. A synchronized dirty-flag long
 * tracks pending rebinds, but executeBindings only clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;

public class FragmentLocalBindingImpl extends FragmentLocalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 hold the roots of the included layouts rather than ordinary views;
    // R.id.fl_ads_native, for example, goes to slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prime_mode_button, 1);
    sViewsWithIds.put(R.id.no_vod_contents, 2);
    sViewsWithIds.put(R.id.ll_local_category_sort, 3);
    sViewsWithIds.put(R.id.tv_local_category_sort, 4);
    sViewsWithIds.put(R.id.fl_ads_native, 5);
    sViewsWithIds.put(R.id.rv_local_contents_list, 6);
    sViewsWithIds.put(R.id.iv_local_go_to_top, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentLocalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots are the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentLocalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each included root is wrapped with its binding's bind only when mapBindings found it; a
    // missing include yields null for that field.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[3]
        , (bindings[2] != null) ? ViewVodNoContentsBinding.bind((View) bindings[2]) : null
        , (bindings[1] != null) ? ButtonEnterPrimeBinding.bind((View) bindings[1]) : null
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        );
    // The root has no matching parent field, so this class keeps it itself in order to clear its
    // tag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the plain tag used during mapping, before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the initial all-ones flags to 0x1; either value means a rebind is pending.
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
    // No variable is stored; every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observed fields, no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flags so hasPendingBindings returns false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
