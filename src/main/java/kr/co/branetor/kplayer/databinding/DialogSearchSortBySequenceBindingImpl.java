/*
 * Concrete binding for the sort-by-sequence dialog that only resolves views and holds no data
 * expressions. A static id table maps the layout's four id-bearing views to indexes 1 to 4, and
 * the root ConstraintLayout takes index 0. No variables or observables are involved, so the dirty
 * flags only record whether a first pass is still pending.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class DialogSearchSortBySequenceBindingImpl extends DialogSearchSortBySequenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to the indexes used in the constructor, for example the close ImageView goes to
        // index 4 and becomes ivBySequenceClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.ll_by_sequence_sort_option, 1);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_by_sequence_option_first, 2);
        sViewsWithIds.put(R.id.tv_by_sequence_option_newest, 3);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_by_sequence_close, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSearchSortBySequenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array: the root at 0 plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSearchSortBySequenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never given a slot to handle. The casts follow
        // the id table: 4 is the close image, 1 the option row, 2 the first option, 3 the newest
        // option.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to refresh selectively.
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
        // There are no variable fields here, so nothing is stored, and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a pass only clears the flags, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
