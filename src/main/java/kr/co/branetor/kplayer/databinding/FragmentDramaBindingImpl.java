/*
 * Turns an inflated fragment_drama tree into typed view references and tracks whether a bind pass
 * is pending. mapBindings fills a 10-slot array using sViewsWithIds, the private constructor casts
 * the slots into the superclass fields, and the binding then flags itself dirty and asks for a
 * rebind. No variables or observed fields exist, so executeBindings only resets the flag.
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
 * Binds the views of fragment_drama that carry an id; the layout declares no variables.
 */
public class FragmentDramaBindingImpl extends FragmentDramaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these put calls rather than the field-name order of the
        // superclass constructor: nsv_vod_callback gets slot 1 while iv_drama_go_to_top gets slot
        // 7.
        sViewsWithIds.put(R.id.nsv_vod_callback, 1);
        sViewsWithIds.put(R.id.rv_drama, 2);
        sViewsWithIds.put(R.id.rv_drama_broadcasting_list, 3);
        sViewsWithIds.put(R.id.rv_end_drama, 4);
        sViewsWithIds.put(R.id.sv_drama, 5);
        sViewsWithIds.put(R.id.tv_no_program, 6);
        sViewsWithIds.put(R.id.iv_drama_go_to_top, 7);
        sViewsWithIds.put(R.id.ll_drama_end_select_year, 8);
        sViewsWithIds.put(R.id.tv_drama_end_select_year, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the slot table, not the parameter order: ivDramaGoToTop, the first view
        // parameter, comes from slot 7 and tvNoProgram, the last, from slot 6. Editing the put
        // calls above without these indexes hands over the wrong views, and where the types differ
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first scheduled pass runs; until then hasPendingBindings returns true.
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
        boolean variableSet = true;
            // Accepts any id by returning true, without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Zero local fields were registered, so no id can match and every change is reported as
        // needing no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here, since there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
