/*
 * Fills ViewOnairFavoriteItemBinding from a view tree of view_onair_favorite_item. It also keeps
 * the dirty-flag bookkeeping for a layout with no variables or expressions. mapBindings fills a
 * 2-slot array: the root in slot 0 and iv_channel in slot 1. The root is kept in a private field
 * so its tag can be cleared.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairFavoriteItemBindingImpl extends ViewOnairFavoriteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_channel gets a numbered slot; with the root at 0 the array needs 2 slots, the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.iv_channel, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root ConstraintLayout. The base class exposes no field for it, so it is held here only
     * to clear its tag during construction.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewOnairFavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOnairFavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The only base constructor argument is slot 1, the iv_channel image view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings first runs.
        invalidateAll();
    }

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
        // The layout declares no variables; any id returns true and the value is dropped.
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
            // Nothing is bound, so this only resets the flags that hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
}
