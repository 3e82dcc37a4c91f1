/*
 * Binds the inflated simple on-air player controls layout to typed view references and does the
 * data-binding bookkeeping for a layout with no binding expressions. The static id table tells
 * mapBindings which array slot each identified view goes into. The private constructor then casts
 * every slot and hands the views to the superclass in that constructor's parameter order, keeps
 * slot 0 as the root, tags the root and marks the binding dirty. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty-flag word under the instance lock, and executeBindings only
 * clears it because nothing is bound from variables or observables.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewSimpleOnairPlayerControlsBindingImpl extends ViewSimpleOnairPlayerControlsBinding {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create and
     * sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view resource id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 69 with none repeated; slot 0 is reserved for the root, which is why
        // 70 slots are requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id layout goes to slot 1, and the constructor later passes
        // bindings[1], cast to ConstraintLayout, in the matching argument position of the
        // superclass constructor.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.landscape_container_meta, 2);
        sViewsWithIds.put(R.id.landscape_tv_meta_title, 3);
        sViewsWithIds.put(R.id.landscape_iv_meta_channel, 4);
        sViewsWithIds.put(R.id.landscape_tv_time_start, 5);
        sViewsWithIds.put(R.id.landscape_tv_time_divider, 6);
        sViewsWithIds.put(R.id.landscape_tv_time_end, 7);
        sViewsWithIds.put(R.id.landscape_iv_deliberation_grade, 8);
        sViewsWithIds.put(R.id.landscape_iv_rerun_classification, 9);
        // btn_bora lands in slot 10, and bindings[10] cast to ImageButton is the first view
        // argument the constructor passes to the superclass; table order and argument order
        // differ, so slots are matched by number, not by position.
        sViewsWithIds.put(R.id.btn_bora, 10);
        sViewsWithIds.put(R.id.btn_cc_layout, 11);
        sViewsWithIds.put(R.id.btn_cc, 12);
        sViewsWithIds.put(R.id.landscape_cl_simple_onair_channel_type_left, 13);
        sViewsWithIds.put(R.id.landscape_nvod, 14);
        sViewsWithIds.put(R.id.landscape_tv, 15);
        sViewsWithIds.put(R.id.landscape_radio, 16);
        sViewsWithIds.put(R.id.landscape_cl_simple_onair_control_channel_left, 17);
        sViewsWithIds.put(R.id.landscape_prev, 18);
        sViewsWithIds.put(R.id.landscape_iv_simple_onair_channel_prev, 19);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_channel, 20);
        sViewsWithIds.put(R.id.landscape_next, 21);
        sViewsWithIds.put(R.id.landscape_iv_simple_onair_channel_next, 22);
        sViewsWithIds.put(R.id.play_pause_toggle, 23);
        sViewsWithIds.put(R.id.landscape_cl_simple_onair_control_volume_right, 24);
        sViewsWithIds.put(R.id.landscape_volume_up, 25);
        sViewsWithIds.put(R.id.landscape_iv_simple_onair_volume_up, 26);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_volume, 27);
        sViewsWithIds.put(R.id.landscape_volume_down, 28);
        sViewsWithIds.put(R.id.landscape_iv_simple_onair_volume_down, 29);
        sViewsWithIds.put(R.id.landscape_cl_simple_onair_option_right, 30);
        sViewsWithIds.put(R.id.landscape_cl_simple_onair_tv_radio_option_right, 31);
        sViewsWithIds.put(R.id.landscape_cc, 32);
        sViewsWithIds.put(R.id.landscape_bora, 33);
        sViewsWithIds.put(R.id.landscape_change_portrait, 34);
        sViewsWithIds.put(R.id.landscape_exit, 35);
        sViewsWithIds.put(R.id.landscape_iv_simple_onair_tv_radio_option_easy_mode_off, 36);
        sViewsWithIds.put(R.id.landscape_cl_simple_onair_nvod_option_right, 37);
        sViewsWithIds.put(R.id.landscape_change_portrait_2, 38);
        sViewsWithIds.put(R.id.landscape_exit_2, 39);
        sViewsWithIds.put(R.id.landscape_iv_simple_onair_nvod_option_easy_mode_off, 40);
        sViewsWithIds.put(R.id.timeshift_toggle, 41);
        sViewsWithIds.put(R.id.fullscreen_toggle, 42);
        sViewsWithIds.put(R.id.container_timeshift_off_time, 43);
        sViewsWithIds.put(R.id.iv_timeshift_off_time, 44);
        sViewsWithIds.put(R.id.tv_timeshift_off_time, 45);
        sViewsWithIds.put(R.id.container_timeshift_on_time, 46);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_start, 47);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_divider, 48);
        sViewsWithIds.put(R.id.tv_timeshift_on_time_end, 49);
        sViewsWithIds.put(R.id.container_seekbar, 50);
        sViewsWithIds.put(R.id.seekbar, 51);
        sViewsWithIds.put(R.id.layout_content, 52);
        sViewsWithIds.put(R.id.layout_ad, 53);
        sViewsWithIds.put(R.id.ad_progress, 54);
        sViewsWithIds.put(R.id.skip_button, 55);
        sViewsWithIds.put(R.id.learn_more, 56);
        // Slots 57 to 69 come after all the others and are passed last to the superclass, in plain
        // slot order from bindings[57] to bindings[69].
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_tv, 57);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_radio, 58);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_nvod, 59);
        sViewsWithIds.put(R.id.landscape_ll_simple_onair_channel_prev, 60);
        sViewsWithIds.put(R.id.landscape_ll_simple_onair_channel_next, 61);
        sViewsWithIds.put(R.id.landscape_ll_simple_onair_volume_up, 62);
        sViewsWithIds.put(R.id.landscape_ll_simple_onair_volume_down, 63);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_tv_radio_option_cc, 64);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_tv_radio_option_bora, 65);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_tv_radio_option_portrait, 66);
        sViewsWithIds.put(R.id.landscape_ll_simple_onair_tv_radio_option_easy_mode_off, 67);
        sViewsWithIds.put(R.id.landscape_tv_simple_onair_nvod_option_portrait, 68);
        sViewsWithIds.put(R.id.landscape_ll_simple_onair_nvod_option_easy_mode_off, 69);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns a 70-element array filled according
     * to sViewsWithIds, with the root in slot 0; the private constructor does the rest.
     */
    public ViewSimpleOnairPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout, or construction fails with
     * ClassCastException. The argument order must match the superclass constructor exactly,
     * because many neighbouring parameters share a type, and a swap would still compile but wire
     * the wrong view.
     */
    private ViewSimpleOnairPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[23]
            , (kr.co.branetor.kplayer.presentation.player.onair.KSeekBar) bindings[51]
            , (android.widget.ImageButton) bindings[41]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[45]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[48]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[49]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            );
        // Slot 0 is the root ConstraintLayout; it is kept here because none of the superclass
        // arguments receives bindings[0].
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups for that view find this instance
        // instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and asks for a first pass, so executeBindings gets scheduled
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever value was there, including the all-ones start value, with the single
        // bit 0x1; any nonzero value means a pass is pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind asks the data binding runtime to schedule
        // executeBindings instead of binding inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings, because the dirty word
        // starts as all ones and invalidateAll sets it to 0x1. Afterwards it is true only between
        // an invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; the method returns true for any
        // variableId and ignores the value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no observable whose change could matter;
        // false tells the runtime that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the dirty word under the
        // same lock as invalidateAll; hasPendingBindings then stays false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
