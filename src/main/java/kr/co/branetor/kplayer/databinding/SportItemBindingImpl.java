/*
 * Connects the sport list item's inflated views to the typed fields of SportItemBinding. The
 * public constructor collects the views in one pass through mapBindings. The private constructor
 * casts each slot and passes it up, then tags the root and marks the binding dirty. The layout
 * binds no variables, so mDirtyFlags is the only state: invalidateAll sets it and executeBindings
 * only clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SportItemBindingImpl extends SportItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the private constructor; for example
        // tv_sport_playtime fills slot 3, which is passed as the last view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.cl_sport, 1);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_sport_thumbnail, 2);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_sport_playtime, 3);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.ll_covi_title, 4);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_sport_covi_title, 5);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_sport_covi_date, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's alphabetical field order, not slot order; 0 means
        // no local fields are observed, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; this call also replaces the all-ones starting
                // value.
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
        // Reports success for any id without storing anything.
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
            // With no expressions to evaluate, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
