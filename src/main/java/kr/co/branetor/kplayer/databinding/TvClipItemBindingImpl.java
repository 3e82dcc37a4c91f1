/*
 * Connects the TV clip list item's inflated views to TvClipItemBinding's fields. A single
 * mapBindings pass fills an array whose slot 0 is the root ConstraintLayout and whose slots 1 to 5
 * hold the id-tagged views. The private constructor then casts the slots into the parent's fields,
 * tags the root and requests a rebind. No variables or observed fields exist, so mDirtyFlags alone
 * tracks whether a rebind is pending.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TvClipItemBindingImpl extends TvClipItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match an index cast in the private constructor;
        // tv_tv_clip_play_time fills slot 2, which becomes the last argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.iv_tv_clip_covi_thumbnail, 1);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_tv_clip_play_time, 2);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.ll_covi_title, 3);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_tv_clip_covi_title, 4);
        sViewsWithIds.put(kr.co.branetor.kplayer.R.id.tv_tv_clip_item_date, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TvClipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvClipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so llCoviTitle from slot 3 comes
        // second; 0 local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings.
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
            // Nothing is bound from data, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
