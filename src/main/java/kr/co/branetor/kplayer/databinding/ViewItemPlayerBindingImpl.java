/*
 * Fills ViewItemPlayerBinding's eight view fields from the player list item's inflated tree. One
 * mapBindings pass puts the root ConstraintLayout in slot 0 and the id-tagged views in slots 1 to
 * 8. The private constructor casts each slot into the matching parent field, clears the root's
 * tag, stores the binding on the root and requests a rebind. The layout binds no variables, so the
 * dirty flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemPlayerBindingImpl extends ViewItemPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts in the private constructor; for example,
        // currentPlayContentImageView fills slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.thumbnail, 1);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_thumbnail, 2);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.currentPlayContentImageView, 3);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.subtitle, 4);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.title, 5);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.time_start, 6);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.time_divider, 7);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.time_end, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's alphabetical field order, not slot order. For example,
        // slot 3 goes first as currentPlayContentImageView, while thumbnail from slot 1 goes
        // third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit used here; requestRebind then schedules
                // executeBindings.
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
        // Reports success for any id without storing the value.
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
            // No expressions exist, so a rebind only resets the flag and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
