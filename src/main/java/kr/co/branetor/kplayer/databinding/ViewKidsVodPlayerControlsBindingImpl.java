/*
 * Connects the kids VOD player controls layout to the parent's view fields. Twenty-seven ids map
 * to slots 1 to 27, the root takes slot 0, and mapBindings fills a 28-slot array. The private
 * constructor passes all slots except the root to the parent, in parameter order, and keeps the
 * root itself because the parent has no field for it. With no variables, the dirty flag only
 * tracks whether a rebind is pending.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewKidsVodPlayerControlsBindingImpl extends ViewKidsVodPlayerControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers decide only where each view lands in the array; the constructor picks them
        // by number, so a renumbered slot needs the matching cast changed too.
        sViewsWithIds.put(R.id.default_container, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.ib_btn_exit, 3);
        sViewsWithIds.put(R.id.ll_title_header, 4);
        sViewsWithIds.put(R.id.tv_kids_program_title, 5);
        sViewsWithIds.put(R.id.iv_kids_program_description_image, 6);
        sViewsWithIds.put(R.id.tv_kids_program_date_text, 7);
        sViewsWithIds.put(R.id.iv_kids_program_description_grade, 8);
        sViewsWithIds.put(R.id.btn_setting_cc, 9);
        sViewsWithIds.put(R.id.btn_setting_kids_mode_off, 10);
        sViewsWithIds.put(R.id.lock_display, 11);
        sViewsWithIds.put(R.id.play_pause_toggle, 12);
        sViewsWithIds.put(R.id.container_timeshift_on_time, 13);
        sViewsWithIds.put(R.id.time_start, 14);
        sViewsWithIds.put(R.id.time_divider, 15);
        sViewsWithIds.put(R.id.time_end, 16);
        sViewsWithIds.put(R.id.container_seekbar, 17);
        sViewsWithIds.put(R.id.seekbar, 18);
        sViewsWithIds.put(R.id.ad_container, 19);
        sViewsWithIds.put(R.id.ll_visit_ad_homepage, 20);
        sViewsWithIds.put(R.id.ll_skip_ad, 21);
        sViewsWithIds.put(R.id.tv_ad_count, 22);
        sViewsWithIds.put(R.id.tv_ad_skip, 23);
        sViewsWithIds.put(R.id.ad_fullscreen_toggle, 24);
        sViewsWithIds.put(R.id.cl_no_service, 25);
        sViewsWithIds.put(R.id.tv_no_service, 26);
        sViewsWithIds.put(R.id.btn_back, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewKidsVodPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root plus the 27 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewKidsVodPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; for example, bindings[19] (ad_container)
        // comes first and bindings[26] (tv_no_service) comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            );
        // The root from slot 0 is kept here because no parent parameter takes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup marker before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; resetting the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
