/*
 * Concrete binding for the TV clip sort dialog that only resolves views and applies no data
 * expressions. The static id table gives the four id-bearing views indexes 1 to 4, and the root
 * ConstraintLayout takes index 0. The constructor passes them to the parent in its parameter
 * order. Dirty flags only show whether the first pass is pending, and executeBindings just clears
 * them.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class DialogSortTvClipBindingImpl extends DialogSortTvClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Popular takes index 2 and newest index 3, the reverse of the parent constructor's
        // parameter order, which the casts below account for.
        sViewsWithIds.put(R.id.ll_sort_option, 1);
        sViewsWithIds.put(R.id.tv_option_popular, 2);
        sViewsWithIds.put(R.id.tv_option_newest, 3);
        sViewsWithIds.put(R.id.iv_option_close, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSortTvClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the array: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSortTvClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. Trace: bindings[3] (the newest option's id) becomes tvOptionNewest
        // and bindings[2] (popular) becomes tvOptionPopular, matching the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single pending pass, since nothing is observed.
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
        // No variable is stored here, since none exists, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, which leaves hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
