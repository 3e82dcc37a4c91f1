/*
 * Concrete binding for fragment_simple_onair_player that finds the layout's views once, passes
 * them to the base constructor, and otherwise does no binding work because it evaluates no
 * expressions. A static table maps each view id to a slot in the array that mapBindings fills, and
 * the private constructor picks each view out of that array by slot. Dirty flags follow the usual
 * data-binding cycle: invalidateAll sets a bit and requests a rebind, and executeBindings only
 * clears the flags.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class FragmentSimpleOnairPlayerBindingImpl extends FragmentSimpleOnairPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slot in the array holds a nested binding.
        sIncludes = null;
        // Slot 0 is missing from this table because mapBindings puts the root view there; ids fill
        // slots 1 to 30, which is why the array size passed below is 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoFragmentContainer, 1);
        sViewsWithIds.put(R.id.cl_simple_onair_content_meta, 2);
        sViewsWithIds.put(R.id.callback_channel_logo, 3);
        sViewsWithIds.put(R.id.tv_simple_onair_title, 4);
        sViewsWithIds.put(R.id.ll_simple_onair_time_meta, 5);
        sViewsWithIds.put(R.id.tv_time_start, 6);
        sViewsWithIds.put(R.id.tv_time_divider, 7);
        sViewsWithIds.put(R.id.tv_time_end, 8);
        sViewsWithIds.put(R.id.iv_deliberation_grade, 9);
        sViewsWithIds.put(R.id.iv_rerun_classification, 10);
        sViewsWithIds.put(R.id.cl_simple_onair_content, 11);
        sViewsWithIds.put(R.id.cl_simple_onair_channel_up_down, 12);
        sViewsWithIds.put(R.id.callback_prev, 13);
        sViewsWithIds.put(R.id.iv_simple_onair_prev, 14);
        sViewsWithIds.put(R.id.tv_simple_onair_channel, 15);
        sViewsWithIds.put(R.id.callback_next, 16);
        sViewsWithIds.put(R.id.iv_simple_onair_next, 17);
        sViewsWithIds.put(R.id.cl_simple_onair_content_type, 18);
        sViewsWithIds.put(R.id.tv_simple_onair_tv, 19);
        sViewsWithIds.put(R.id.tv_simple_onair_tv2, 20);
        sViewsWithIds.put(R.id.tv_simple_onair_nvod, 21);
        sViewsWithIds.put(R.id.tv_simple_onair_radio, 22);
        sViewsWithIds.put(R.id.tv_simple_onair_radio2, 23);
        sViewsWithIds.put(R.id.cl_simple_onair_volume_up_down, 24);
        sViewsWithIds.put(R.id.callback_volume_up, 25);
        sViewsWithIds.put(R.id.iv_simple_onair_volume_up, 26);
        sViewsWithIds.put(R.id.tv_simple_onair_volume, 27);
        sViewsWithIds.put(R.id.callback_volume_down, 28);
        sViewsWithIds.put(R.id.iv_simple_onair_volume_down, 29);
        sViewsWithIds.put(R.id.contentViewContainer, 30);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSimpleOnairPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 31-slot array filled according to
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleOnairPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observable slots. Each argument is cast from its
        // slot: for example, the table puts R.id.callback_channel_logo in slot 3, so bindings[3]
        // becomes callbackChannelLogo. A wrong index here would bind a field to another view or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, which data binding uses while locating views, before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough, because hasPendingBindings only compares with zero
                // and executeBindings resets everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags and the
            // views keep whatever the layout or other code set.
            mDirtyFlags = 0;
        }
    }
}
