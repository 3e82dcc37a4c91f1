/*
 * Concrete binding for activity_simple_main, holding one view reference and one dirty bit, with
 * nothing to evaluate. mapBindings walks the inflated tree into two slots: the root
 * ConstraintLayout at 0 and the view with R.id.simple_bottom_navi at 1. The private constructor
 * passes slot 1 up, tags the binding onto the root and calls invalidateAll, which sets mDirtyFlags
 * from all ones to 0x1L and requests a pass. executeBindings then sets it to 0.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

/**
 * Binds the views of activity_simple_main that carry an id; the layout declares no variables.
 */
public class ActivitySimpleMainBindingImpl extends ActivitySimpleMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table read by mapBindings; slot 1 feeds simpleBottomNavi.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simple_bottom_navi, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySimpleMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the root slot plus one id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence 0, and bindings[1] is passed as simpleBottomNavi.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's mapping tag after use.
        this.mboundView0.setTag(null);
        // Associates this binding with root for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work; 0x1L is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing anything, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false, as there are no local fields whose changes could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
