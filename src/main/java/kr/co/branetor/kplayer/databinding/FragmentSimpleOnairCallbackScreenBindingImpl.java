/*
 * Concrete binding for fragment_simple_onair_callback_screen, a layout with 28 id-carrying views
 * and no variables. The public constructor calls mapBindings once to fill a 29-slot array. The
 * private constructor casts each slot and passes it to the parent constructor, after which
 * invalidateAll queues a rebind. Because nothing is bound by expression, the dirty flag only
 * records whether that rebind has run, and executeBindings just clears it.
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
 * Binds the views of fragment_simple_onair_callback_screen that carry an id; the layout declares no variables.
 */
public class FragmentSimpleOnairCallbackScreenBindingImpl extends FragmentSimpleOnairCallbackScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to one slot, and the slot numbers follow the alphabetical order of the ids
     * (cl_, then iv_, ll_ and tv_). That keeps the slots in the parent's argument order, except
     * for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_simple_onair_channel_up_down, 1);
        sViewsWithIds.put(R.id.cl_simple_onair_content, 2);
        sViewsWithIds.put(R.id.cl_simple_onair_content_meta, 3);
        sViewsWithIds.put(R.id.cl_simple_onair_content_type, 4);
        sViewsWithIds.put(R.id.cl_simple_onair_volume_up_down, 5);
        sViewsWithIds.put(R.id.iv_deliberation_grade, 6);
        sViewsWithIds.put(R.id.iv_rerun_classification, 7);
        sViewsWithIds.put(R.id.iv_simple_onair_channel_logo, 8);
        sViewsWithIds.put(R.id.iv_simple_onair_next, 9);
        sViewsWithIds.put(R.id.iv_simple_onair_prev, 10);
        sViewsWithIds.put(R.id.iv_simple_onair_volume_down, 11);
        sViewsWithIds.put(R.id.iv_simple_onair_volume_up, 12);
        sViewsWithIds.put(R.id.ll_simple_onair_next, 13);
        sViewsWithIds.put(R.id.ll_simple_onair_prev, 14);
        sViewsWithIds.put(R.id.ll_simple_onair_time_meta, 15);
        sViewsWithIds.put(R.id.ll_simple_onair_volume_down, 16);
        sViewsWithIds.put(R.id.ll_simple_onair_volume_up, 17);
        sViewsWithIds.put(R.id.tv_simple_onair_channel, 18);
        sViewsWithIds.put(R.id.tv_simple_onair_nvod, 19);
        sViewsWithIds.put(R.id.tv_simple_onair_radio, 20);
        sViewsWithIds.put(R.id.tv_simple_onair_radio2, 21);
        sViewsWithIds.put(R.id.tv_simple_onair_title, 22);
        sViewsWithIds.put(R.id.tv_simple_onair_tv, 23);
        sViewsWithIds.put(R.id.tv_simple_onair_tv2, 24);
        sViewsWithIds.put(R.id.tv_simple_onair_volume, 25);
        sViewsWithIds.put(R.id.tv_time_divider, 26);
        sViewsWithIds.put(R.id.tv_time_end, 27);
        sViewsWithIds.put(R.id.tv_time_start, 28);
    }

    public FragmentSimpleOnairCallbackScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is slot 0 for the root plus slots 1 to 28 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleOnairCallbackScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 28 are passed in ascending order, with the root from slot 0 inserted as the
        // thirteenth view argument. Each cast must match the class of the matching view in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tag on the parent's layout view. setRootTag then stores this binding on root
        // so the binding can be looked up from that view.
        this.layout.setTag(null);
        setRootTag(root);
        // Queues the first rebind; since nothing is bound, it is also the only one needed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 rather than all bits still counts as pending, because
                // hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings instead of running it inline. Repeated
        // invalidations before that scheduled run therefore lead to a single rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them, so a
            // check that races a rebind sees either the old value or the new one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so every id is reported as handled and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered; every call falls
        // through to false, meaning no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing the bindings means only clearing the flags; views
            // are never written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
