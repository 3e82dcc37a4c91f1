/*
 * Wires the VOD ad controls layout into its binding. mapBindings fills two slots: the root at 0
 * and, through the id table, the dropdown button at 1. The constructor passes both to the
 * superclass. With no variables or expressions in the layout, the dirty-flag methods only track
 * and clear a pending pass.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewVodAdControlsBindingImpl extends ViewVodAdControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_ad_dropdown needs an id entry; the root always takes slot 0, which is why 2
        // slots are requested.
        sViewsWithIds.put(R.id.btn_ad_dropdown, 1);
    }

    public ViewVodAdControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewVodAdControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root is itself clAdControls, so its tag is cleared through that field rather than
        // through a separate root reference.
        this.clAdControls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Same single-word tracking as the on-air controls: invalidateAll sets 0x1 and schedules a
     * pass, executeBindings clears it to 0, and hasPendingBindings reports any nonzero value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist here; every variableId is answered with true, and the value is
        // dropped.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
