/*
 * Turns an inflated fragment_culture tree into typed view references and keeps the one dirty flag
 * the data binding base class checks. The public constructor has mapBindings fill an 11-slot array
 * from the id table, and the private constructor casts each slot into a superclass field, then
 * marks the binding dirty and requests a rebind. With no variables or observed fields, a bind pass
 * only clears mDirtyFlags and writes to no view.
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
 * Binds the views of fragment_culture that carry an id; the layout declares no variables.
 */
public class FragmentCultureBindingImpl extends FragmentCultureBinding {

    /**
     * Nothing is included into this layout, so mapBindings gets null and creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // values run from 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads_vod_banner, 1);
        sViewsWithIds.put(R.id.iv_culture_go_to_top, 2);
        sViewsWithIds.put(R.id.ll_culture_end_select_year, 3);
        sViewsWithIds.put(R.id.nsv_vod_callback, 4);
        sViewsWithIds.put(R.id.rv_culture, 5);
        sViewsWithIds.put(R.id.rv_culture_broadcasting_list, 6);
        sViewsWithIds.put(R.id.rv_end_culture, 7);
        sViewsWithIds.put(R.id.sv_culture, 8);
        sViewsWithIds.put(R.id.tv_culture_end_select_year, 9);
        sViewsWithIds.put(R.id.tv_no_program, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCultureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCultureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the slot given to that id above; here slots 1 to 10 follow the
        // parameter order, so ads_vod_banner at slot 1 is the first view passed. The 0 is the
        // number of observed local fields.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a bind pending, so hasPendingBindings reports true until executeBindings
        // runs.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock is the whole pass; hasPendingBindings then returns
            // false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
