/*
 * Connects the on-air kids player controls layout to the typed view fields of its abstract parent.
 * A static table gives each of 24 view ids a slot from 1 to 24. mapBindings fills a 25-slot array
 * from the inflated root, with the root view in slot 0, and the private constructor casts each
 * slot into the parent's constructor. The binding declares no variables, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewKidsOnairPlayerControlsBindingImpl extends ViewKidsOnairPlayerControlsBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot must be unique and below the
     * count passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.ib_btn_exit, 2);
        sViewsWithIds.put(R.id.ll_title_header, 3);
        sViewsWithIds.put(R.id.tv_kids_program_title, 4);
        sViewsWithIds.put(R.id.iv_kids_program_description_image, 5);
        sViewsWithIds.put(R.id.tv_kids_program_date_start, 6);
        sViewsWithIds.put(R.id.tv_kids_program_date_divider, 7);
        sViewsWithIds.put(R.id.tv_kids_program_date_end, 8);
        sViewsWithIds.put(R.id.iv_kids_program_deliberation_grade, 9);
        sViewsWithIds.put(R.id.btn_setting_cc, 10);
        sViewsWithIds.put(R.id.btn_setting_kids_mode_off, 11);
        sViewsWithIds.put(R.id.time_start, 12);
        sViewsWithIds.put(R.id.time_divider, 13);
        sViewsWithIds.put(R.id.time_end, 14);
        sViewsWithIds.put(R.id.play_pause_toggle, 15);
        sViewsWithIds.put(R.id.container_time_now, 16);
        sViewsWithIds.put(R.id.iv_time_circle, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.seekbar, 19);
        sViewsWithIds.put(R.id.lock_toggle, 20);
        sViewsWithIds.put(R.id.layout_ad, 21);
        sViewsWithIds.put(R.id.skip_button, 22);
        sViewsWithIds.put(R.id.learn_more, 23);
        sViewsWithIds.put(R.id.ad_progress, 24);
    }

    public ViewKidsOnairPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 mapped ids; adding an id to the table needs this count
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, not slot order; for example,
     * bindings[24] (ad_progress) goes first as the LinearProgressIndicator.
     */
    private ViewKidsOnairPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[24]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[18]
            );
        // Slot 0 is the root, here exposed as layout; clearing its tag removes the marker
        // mapBindings used to find it.
        this.layout.setTag(null);
        // Stores this binding on the root so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use because there are no variables; setting it marks
                // the whole binding as stale.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
