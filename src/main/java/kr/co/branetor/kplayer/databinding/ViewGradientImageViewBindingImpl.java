/*
 * Binds a three-view layout. The constructor uses mapBindings to find the root FrameLayout, the
 * ImageView with id image and the View with id background, and passes them to the parent binding.
 * It then marks the binding dirty. No variables or observed fields are handled, so a rebind only
 * clears mDirtyFlags. That flag is guarded by the lock on this and is the only state that
 * invalidateAll, hasPendingBindings and executeBindings share.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class ViewGradientImageViewBindingImpl extends ViewGradientImageViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.background, 2);
    }

    public ViewGradientImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above. mapBindings fills the array from the view
        // tree before the private constructor body runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewGradientImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag on the layout view once lookup is done. setRootTag then stores this
        // binding on root, and invalidateAll queues the first rebind.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. The rebind it schedules ends in executeBindings, which sets the
        // flag back to 0.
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
    public boolean setVariable(int variableId, Object variable) {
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
