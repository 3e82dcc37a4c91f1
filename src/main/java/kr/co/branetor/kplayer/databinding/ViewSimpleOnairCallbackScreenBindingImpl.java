/*
 * Binds the on-air callback screen layout to 26 typed view references plus its root
 * ConstraintLayout, and evaluates no expressions. The public constructor runs mapBindings to
 * collect views by id into an array, then the private constructor hands them to the superclass.
 * Later work is driven by mDirtyFlags, read and written under this object's lock: invalidateAll
 * marks it dirty and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import kr.co.branetor.kplayer.R;

public class ViewSimpleOnairCallbackScreenBindingImpl extends ViewSimpleOnairCallbackScreenBinding  {

    /**
     * The layout has no include tags to resolve, so mapBindings receives null for included
     * layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 26; slot 0 is kept for the
     * root. For example, R.id.tv_time_start maps to 5, so the view with that id ends up in
     * bindings[5].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_simple_onair_content_meta, 1);
        sViewsWithIds.put(R.id.iv_simple_onair_channel_logo, 2);
        sViewsWithIds.put(R.id.tv_simple_onair_title, 3);
        sViewsWithIds.put(R.id.ll_simple_onair_time_meta, 4);
        sViewsWithIds.put(R.id.tv_time_start, 5);
        sViewsWithIds.put(R.id.tv_time_divider, 6);
        sViewsWithIds.put(R.id.tv_time_end, 7);
        sViewsWithIds.put(R.id.iv_deliberation_grade, 8);
        sViewsWithIds.put(R.id.iv_rerun_classification, 9);
        sViewsWithIds.put(R.id.cl_simple_onair_content, 10);
        sViewsWithIds.put(R.id.cl_simple_onair_channel_up_down, 11);
        sViewsWithIds.put(R.id.ll_simple_onair_prev, 12);
        sViewsWithIds.put(R.id.iv_simple_onair_prev, 13);
        sViewsWithIds.put(R.id.tv_simple_onair_channel, 14);
        sViewsWithIds.put(R.id.ll_simple_onair_next, 15);
        sViewsWithIds.put(R.id.iv_simple_onair_next, 16);
        sViewsWithIds.put(R.id.cl_simple_onair_content_type, 17);
        sViewsWithIds.put(R.id.tv_simple_onair_tv, 18);
        sViewsWithIds.put(R.id.tv_simple_onair_nvod, 19);
        sViewsWithIds.put(R.id.tv_simple_onair_radio, 20);
        sViewsWithIds.put(R.id.cl_simple_onair_volume_up_down, 21);
        sViewsWithIds.put(R.id.ll_simple_onair_volume_up, 22);
        sViewsWithIds.put(R.id.iv_simple_onair_volume_up, 23);
        sViewsWithIds.put(R.id.tv_simple_onair_volume, 24);
        sViewsWithIds.put(R.id.ll_simple_onair_volume_down, 25);
        sViewsWithIds.put(R.id.iv_simple_onair_volume_down, 26);
    }

    public ViewSimpleOnairCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 27 covers the root at index 0 plus the 26 id slots. A new id put in
        // sViewsWithIds needs a larger size here and a matching argument in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewSimpleOnairCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not index order, so the
        // first view passed is bindings[11] and the root bindings[0] sits in the middle. The 0 is
        // the count of observable fields being tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already read the root's plain tag, so it is cleared here; setRootTag
        // then links this binding to the root view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with every bit set; the constructor's invalidateAll narrows it to
        // 0x1, and requestRebind schedules executeBindings to clear it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the lock-guarded flag is checked; any nonzero value means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, which makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
