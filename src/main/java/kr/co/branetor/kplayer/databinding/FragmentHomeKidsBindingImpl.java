/*
 * Fills FragmentHomeKidsBinding from an inflated kids home view. Ten ids are mapped to slots 1 to
 * 10, and mapBindings puts the root in slot 0 of an 11-slot array. The private constructor then
 * casts each slot into the superclass in its parameter order. A one-bit dirty flag follows the
 * same set, schedule and clear cycle as the other home bindings, with no variables or observed
 * fields.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class FragmentHomeKidsBindingImpl extends FragmentHomeKidsBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.rv_kids_home_list goes to slot 8, and bindings[8] becomes rvKidsHomeList.
     * Slot numbers must stay below 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_kids_mode_bg, 1);
        sViewsWithIds.put(R.id.container_header_fixed, 2);
        sViewsWithIds.put(R.id.lnb_top_buttons_kids, 3);
        sViewsWithIds.put(R.id.top_logo, 4);
        sViewsWithIds.put(R.id.ll_top_btn_exit, 5);
        sViewsWithIds.put(R.id.ll_top_btn_setting, 6);
        sViewsWithIds.put(R.id.cl_kids_home_main_ui, 7);
        sViewsWithIds.put(R.id.rv_kids_home_list, 8);
        sViewsWithIds.put(R.id.prevButton, 9);
        sViewsWithIds.put(R.id.nextButton, 10);
    }

    public FragmentHomeKidsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers root slot 0 and id slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeKidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, so bindings[0], the root, is fourth and
        // fills the layout field. nextButton gets slot 10 and prevButton gets slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // layout holds the root, so this clears the root's tag after mapping.
        this.layout.setTag(null);
        setRootTag(root);
        // The dirty bit starts at 1 and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields exist, so this is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; no view changes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
