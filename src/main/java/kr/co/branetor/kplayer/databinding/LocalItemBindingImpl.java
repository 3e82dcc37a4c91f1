/*
 * Concrete binding for local_item that finds its views once through mapBindings and tracks a
 * single dirty flag. The layout binds no variables or observable fields, so rebinding writes
 * nothing to the views. The constructor maps the LinearLayout root and seven id'd views, tags the
 * root, and calls invalidateAll, which sets the flag and requests a rebind. executeBindings then
 * clears the flag, which is all hasPendingBindings checks.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class LocalItemBindingImpl extends LocalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot in the bindings array, with slot 0 being the root. These
        // numbers must match the indices read in the private constructor; for example, cl_local is
        // slot 2 and is passed as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_category_title, 1);
        sViewsWithIds.put(R.id.cl_local, 2);
        sViewsWithIds.put(R.id.iv_local_thumbnail, 3);
        sViewsWithIds.put(R.id.tv_local_playtime, 4);
        sViewsWithIds.put(R.id.ll_covi_title, 5);
        sViewsWithIds.put(R.id.tv_local_covi_title, 6);
        sViewsWithIds.put(R.id.tv_local_covi_date, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LocalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root plus seven id'd views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LocalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the slot indices
        // here jump around, for example 2, 3, 5, 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, and here it must be a LinearLayout; a different root type makes the
        // cast throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 under the lock makes hasPendingBindings report true until
                // executeBindings clears it.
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
        // Both arguments are ignored because the layout has no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never makes the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
