/*
 * Wires a view tree of view_onair_player_controls into the fields of
 * ViewOnairPlayerControlsBinding. It also keeps the rebind bookkeeping for a layout with no
 * variables or expressions. A static table assigns slots 1 to 35 to the view ids, and mapBindings
 * walks the tree once to fill a 36-slot array with the root at slot 0. The private constructor
 * casts each slot to its field type and passes it up. After that, only the dirty flags change, and
 * executeBindings writes nothing to the views.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairPlayerControlsBindingImpl extends ViewOnairPlayerControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no other binding layouts are included, so no include slots are reserved.
        sIncludes = null;
        // Maps each view id to its slot. The 35 entries use slots 1 to 35, and together with the
        // root at slot 0 they make the 36 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.btn_dropdown, 2);
        sViewsWithIds.put(R.id.landscape_container_meta, 3);
        sViewsWithIds.put(R.id.landscape_tv_meta_title, 4);
        sViewsWithIds.put(R.id.landscape_iv_meta_channel, 5);
        sViewsWithIds.put(R.id.landscape_tv_time_start, 6);
        sViewsWithIds.put(R.id.landscape_tv_time_divider, 7);
        sViewsWithIds.put(R.id.landscape_tv_time_end, 8);
        sViewsWithIds.put(R.id.landscape_iv_deliberation_grade, 9);
        sViewsWithIds.put(R.id.landscape_iv_rerun_classification, 10);
        sViewsWithIds.put(R.id.ll_container_top_buttons, 11);
        sViewsWithIds.put(R.id.btn_googlecast, 12);
        sViewsWithIds.put(R.id.btn_bora, 13);
        sViewsWithIds.put(R.id.btn_cc, 14);
        sViewsWithIds.put(R.id.btn_chat, 15);
        sViewsWithIds.put(R.id.btn_setting, 16);
        sViewsWithIds.put(R.id.play_pause_toggle, 17);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_center, 18);
        sViewsWithIds.put(R.id.timeshift_toggle, 19);
        sViewsWithIds.put(R.id.fullscreen_toggle, 20);
        sViewsWithIds.put(R.id.container_timeshift_off_time, 21);
        sViewsWithIds.put(R.id.iv_timeshift_off_time, 22);
        sViewsWithIds.put(R.id.tv_timeshift_off_time, 23);
        sViewsWithIds.put(R.id.container_timeshift_on_time, 24);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_start, 25);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_divider, 26);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_end, 27);
        sViewsWithIds.put(R.id.container_seekbar, 28);
        sViewsWithIds.put(R.id.seekbar, 29);
        sViewsWithIds.put(R.id.landscape_lock_toggle, 30);
        sViewsWithIds.put(R.id.layout_ad, 31);
        sViewsWithIds.put(R.id.skip_button, 32);
        sViewsWithIds.put(R.id.learn_more, 33);
        sViewsWithIds.put(R.id.ad_progress, 34);
        sViewsWithIds.put(R.id.cl_anti_touch, 35);
    }
    /**
     * All bits set until the constructor's invalidateAll sets 0x1; any nonzero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewOnairPlayerControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ViewOnairPlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not slot order. adProgress
        // comes first but reads slot 34, since R.id.ad_progress was put at 34, and layout reads
        // slot 0, the root. A local field count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[34]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[12]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[17]
            , (kr.co.branetor.kplayer.presentation.player.onair.KSeekBar) bindings[29]
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageButton) bindings[19]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[26]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[27]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[25]
            );
        // Clears the tag the root carried from the layout after mapBindings has read it;
        // setRootTag then records this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending and schedules it, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag writes and reads share the monitor of this binding, so a check in
            // hasPendingBindings never sees a half-finished update.
            mDirtyFlags = 0x1L;
        }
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
        // No variables exist in this layout; every id returns true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. No expressions are bound, so the views keep whatever state
        // callers set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
