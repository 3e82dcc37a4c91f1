/*
 * Connects the dialog_search_local layout to DialogSearchLocalBinding. A static table assigns
 * twelve view ids to slots 1 to 12. The public constructor has the data binding library collect
 * the views into a 13-slot array, and the private constructor passes those slots to the parent in
 * parameter order. The layout has no variables or observed fields, so the only state is a dirty
 * flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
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
 * Binds the views of dialog_search_local that carry an id; the layout declares no variables.
 */
public class DialogSearchLocalBindingImpl extends DialogSearchLocalBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must equal the index cast in the private constructor; slot 0 is
        // left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_close, 1);
        sViewsWithIds.put(R.id.tv_search_option_all_local, 2);
        sViewsWithIds.put(R.id.tv_search_option_busan, 3);
        sViewsWithIds.put(R.id.tv_search_option_changwon, 4);
        sViewsWithIds.put(R.id.tv_search_option_cheongju, 5);
        sViewsWithIds.put(R.id.tv_search_option_chuncheon, 6);
        sViewsWithIds.put(R.id.tv_search_option_daegu, 7);
        sViewsWithIds.put(R.id.tv_search_option_daejeon, 8);
        sViewsWithIds.put(R.id.tv_search_option_gwangju, 9);
        sViewsWithIds.put(R.id.tv_search_option_jeju, 10);
        sViewsWithIds.put(R.id.tv_search_option_jeonju, 11);
        sViewsWithIds.put(R.id.tv_search_option_ulsan, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSearchLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is slot 0 for the root plus slots 1 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSearchLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the number of observed local fields, zero here. Each cast slot
        // must follow the parent's parameter order; for example, slot 3 lands in the busan option
        // field and slot 12 in the ulsan one.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the views are collected; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is ever set; the lock pairs with the clearing in executeBindings, so a
        // concurrent rebind cannot interleave with it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value and bit 0
            // from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variable ids, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are zero local fields, so every change returns false
        // and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
