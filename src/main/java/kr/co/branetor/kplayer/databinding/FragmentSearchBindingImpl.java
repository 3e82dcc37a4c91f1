/*
 * Turns an inflated fragment_search tree into the eighteen view fields of FragmentSearchBinding.
 * The public constructor lets mapBindings walk the tree once, placing each id'd view in the slot
 * sViewsWithIds names and the root layout in slot 0. The private constructor casts slots 1 to 18
 * into the superclass in order. After that, the object keeps only a single dirty bit, set by
 * invalidateAll and cleared by executeBindings.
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
 * Binds the views of fragment_search that carry an id; the layout declares no variables.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the superclass field order. Moving an id to another slot means changing the
        // matching cast below, or the cast fails or binds the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_keyword, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.ll_sort_option, 3);
        sViewsWithIds.put(R.id.lnb_top_button_googlecast, 4);
        sViewsWithIds.put(R.id.lnb_top_button_mode_change, 5);
        sViewsWithIds.put(R.id.lnb_top_button_ticket, 6);
        sViewsWithIds.put(R.id.lnb_top_button_usercircle, 7);
        sViewsWithIds.put(R.id.rl_no_result, 8);
        sViewsWithIds.put(R.id.rl_reset_search, 9);
        sViewsWithIds.put(R.id.rl_search_result, 10);
        sViewsWithIds.put(R.id.rv_search_contents, 11);
        sViewsWithIds.put(R.id.rv_search_contents2, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.search_list_title, 14);
        sViewsWithIds.put(R.id.search_list_title2, 15);
        sViewsWithIds.put(R.id.top_logo, 16);
        sViewsWithIds.put(R.id.tv_result_count, 17);
        sViewsWithIds.put(R.id.tv_sort_option_name, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 sizes the array: eighteen id'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's marker tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for every binding being stale.
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind for later rather than running it now.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole rebind; no view receives a value here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
