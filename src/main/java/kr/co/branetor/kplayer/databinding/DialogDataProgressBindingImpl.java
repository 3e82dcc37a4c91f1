/*
 * Wires the two views of the progress layout and binds nothing else, since there are no variables
 * or observables. mapBindings builds a two-slot array: slot 0 holds the root ConstraintLayout, and
 * slot 1 holds the ProgressBar found through its id in sViewsWithIds. Dirty tracking uses the
 * single bit 0x1, which invalidateAll sets and executeBindings clears.
 */
package kr.co.branetor.kplayer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class DialogDataProgressBindingImpl extends DialogDataProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with id progressBar in slot 1, the slot the constructor casts to
        // ProgressBar.
        sViewsWithIds.put(R.id.progressBar, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDataProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogDataProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observable slots, so no updateRegistration happens and onFieldChange is never reached
        // through one.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit that exists. It keeps hasPendingBindings true until the scheduled
                // pass runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit, since no view takes any bound value.
            mDirtyFlags = 0;
        }
    }
}
