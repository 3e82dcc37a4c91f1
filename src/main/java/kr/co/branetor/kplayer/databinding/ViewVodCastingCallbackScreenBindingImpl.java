/*
 * Concrete binding for view_vod_casting_callback_screen. It maps the inflated tree into a slot
 * array through sViewsWithIds, casts each slot into the parent's constructor, and keeps the root
 * in a private field. No variables or observed fields exist, so rebinding only sets and clears one
 * dirty flag under the instance lock.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewVodCastingCallbackScreenBindingImpl extends ViewVodCastingCallbackScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root, so the sixteen ids fill slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_controller_container, 1);
        sViewsWithIds.put(R.id.iv_controller_prev, 2);
        sViewsWithIds.put(R.id.iv_controller_prev_time, 3);
        sViewsWithIds.put(R.id.iv_controller_play_toggle, 4);
        sViewsWithIds.put(R.id.iv_controller_next_time, 5);
        sViewsWithIds.put(R.id.iv_controller_next, 6);
        sViewsWithIds.put(R.id.ll_time_container, 7);
        sViewsWithIds.put(R.id.time_start, 8);
        sViewsWithIds.put(R.id.time_divider, 9);
        sViewsWithIds.put(R.id.time_end, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.ll_setting_container, 12);
        sViewsWithIds.put(R.id.iv_setting_casting, 13);
        sViewsWithIds.put(R.id.iv_setting_select_sequence, 14);
        sViewsWithIds.put(R.id.iv_setting_caption, 15);
        sViewsWithIds.put(R.id.iv_setting_setting, 16);
    }
    /**
     * Root view from slot 0; unlike the other layout's binding it has no public field and is used
     * here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 17 covers the root slot plus the 16 ids above; adding an id needs a new slot and a count
     * raised by one.
     */
    public ViewVodCastingCallbackScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewVodCastingCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: the first is bindings[1], the controller
        // container. ivControllerNext is second but comes from bindings[6], because
        // iv_controller_next was given slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is shared with hasPendingBindings and executeBindings, which take the same
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings first clears the flag.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
