/*
 * Concrete binding for the simple VOD callback screen. A static table maps each view id in the
 * layout to a slot index. The public constructor has ViewDataBinding.mapBindings fill an array of
 * views by those slots. The private constructor hands each slot to the parent constructor and tags
 * the root. The layout has no bound variables or observed fields, so the dirty-flag cycle only
 * sets and clears one flag, and executeBindings writes nothing to the views.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewSimpleVodCallbackScreenBindingImpl extends ViewSimpleVodCallbackScreenBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array; slot 0 is kept for the root view, so
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_test, 1);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_logo, 2);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_title, 3);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_title_preview, 4);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_dvs, 5);
        sViewsWithIds.put(R.id.cl_simple_vod_callback_contents, 6);
        sViewsWithIds.put(R.id.cl_simple_vod_callback_remote_sequence, 7);
        sViewsWithIds.put(R.id.ll_simple_vod_callback_prev, 8);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_prev, 9);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_select_sequence, 10);
        sViewsWithIds.put(R.id.ll_simple_vod_callback_next, 11);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_next, 12);
        sViewsWithIds.put(R.id.cl_simple_vod_callback_loading, 13);
        sViewsWithIds.put(R.id.cl_simple_vod_callback_select_sequence, 14);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_select, 15);
        sViewsWithIds.put(R.id.cl_simple_vod_callback_remote_sound, 16);
        sViewsWithIds.put(R.id.ll_simple_vod_callback_volume_up, 17);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_volume_up, 18);
        sViewsWithIds.put(R.id.tv_simple_vod_callback_volume, 19);
        sViewsWithIds.put(R.id.ll_simple_vod_callback_volume_down, 20);
        sViewsWithIds.put(R.id.iv_simple_vod_callback_volume_down, 21);
        sViewsWithIds.put(R.id.lottie_loading, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSimpleVodCallbackScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the root plus the 22 ids above. Adding an id without raising this count
        // overflows the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot recorded for its id, so the arguments follow the parent
     * constructor's order, not slot order. For example, clSimpleVodCallbackContents comes first
     * and reads bindings[6], the slot of cl_simple_vod_callback_contents.
     */
    private ViewSimpleVodCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            );
        // Slot 0 is the layout's root ConstraintLayout; it is not in the id table, so it is kept
        // here rather than as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; once set, hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to evaluate, so the views stay as
            // they were inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
