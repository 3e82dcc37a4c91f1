/*
 * Supplies the concrete binding for the VOD player controls layout. A static table maps each
 * widget id to an array slot, the base-class helper fills that array from the view tree, and the
 * private constructor hands each slot to the abstract parent in its fixed parameter order. The
 * layout binds no variables or observables, so the remaining overrides only track one dirty flag:
 * construction marks it set and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still nonzero. Reads and writes of the flag in these
 * methods are synchronized on the binding itself.
 */
package kr.co.branetor.kplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewVodPlayerControlsBindingImpl extends ViewVodPlayerControlsBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Each of slots 1 through 56
     * appears exactly once; slot 0 holds the root view and is read below as bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id btn_ad_dropdown is placed in bindings[1], which the
        // constructor passes as the first widget argument, btnAdDropdown; the view with id
        // btn_back goes to bindings[46] and becomes btnBack.
        sViewsWithIds.put(R.id.btn_ad_dropdown, 1);
        sViewsWithIds.put(R.id.default_container, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.btn_dropdown, 4);
        sViewsWithIds.put(R.id.ll_title_header, 5);
        sViewsWithIds.put(R.id.tv_player_title, 6);
        sViewsWithIds.put(R.id.vodControllerMetadata, 7);
        sViewsWithIds.put(R.id.iv_player_logo, 8);
        sViewsWithIds.put(R.id.tv_player_date, 9);
        sViewsWithIds.put(R.id.iv_player_age_limit, 10);
        sViewsWithIds.put(R.id.ll_container_top_buttons, 11);
        sViewsWithIds.put(R.id.btn_googlecast, 12);
        sViewsWithIds.put(R.id.btn_cc, 13);
        sViewsWithIds.put(R.id.btn_dvs, 14);
        sViewsWithIds.put(R.id.btn_setting, 15);
        sViewsWithIds.put(R.id.cl_vod_player_controls, 16);
        sViewsWithIds.put(R.id.play_previous_toggle, 17);
        sViewsWithIds.put(R.id.iv_prev, 18);
        sViewsWithIds.put(R.id.play_previous_10_toggle, 19);
        sViewsWithIds.put(R.id.play_pause_toggle, 20);
        sViewsWithIds.put(R.id.play_next_10_toggle, 21);
        sViewsWithIds.put(R.id.play_next_toggle, 22);
        sViewsWithIds.put(R.id.iv_next, 23);
        sViewsWithIds.put(R.id.cl_three_min, 24);
        sViewsWithIds.put(R.id.tv_three_min_notice, 25);
        sViewsWithIds.put(R.id.tv_three_min_notice_date, 26);
        sViewsWithIds.put(R.id.btn_replay, 27);
        sViewsWithIds.put(R.id.btn_go_back, 28);
        sViewsWithIds.put(R.id.lock_display, 29);
        sViewsWithIds.put(R.id.fullscreen_toggle, 30);
        sViewsWithIds.put(R.id.threeMinutePreviewTextView, 31);
        sViewsWithIds.put(R.id.descriptiveVideoTextView, 32);
        sViewsWithIds.put(R.id.container_timeshift_on_time, 33);
        sViewsWithIds.put(R.id.time_start, 34);
        sViewsWithIds.put(R.id.time_divider, 35);
        sViewsWithIds.put(R.id.time_end, 36);
        sViewsWithIds.put(R.id.container_seekbar, 37);
        sViewsWithIds.put(R.id.seekbar, 38);
        sViewsWithIds.put(R.id.cl_vod_player_controls_move_time, 39);
        sViewsWithIds.put(R.id.ll_vod_player_controls_move_time_prev, 40);
        sViewsWithIds.put(R.id.tv_vod_player_controls_move_time_prev, 41);
        sViewsWithIds.put(R.id.ll_vod_player_controls_move_time_next, 42);
        sViewsWithIds.put(R.id.tv_vod_player_controls_move_time_next, 43);
        sViewsWithIds.put(R.id.cl_no_service, 44);
        sViewsWithIds.put(R.id.tv_no_service, 45);
        sViewsWithIds.put(R.id.btn_back, 46);
        sViewsWithIds.put(R.id.cl_mini_no_service, 47);
        sViewsWithIds.put(R.id.cl_anti_touch, 48);
        sViewsWithIds.put(R.id.ad_container, 49);
        sViewsWithIds.put(R.id.ll_skip_ad, 50);
        sViewsWithIds.put(R.id.tv_ad_count, 51);
        sViewsWithIds.put(R.id.tv_ad_skip, 52);
        sViewsWithIds.put(R.id.ad_fullscreen_toggle, 53);
        sViewsWithIds.put(R.id.ll_visit_ad_homepage, 54);
        sViewsWithIds.put(R.id.seekback_background_start, 55);
        sViewsWithIds.put(R.id.seekback_background_end, 56);
    }
    /**
     * The layout root as a ConstraintLayout, taken from slot 0; the parent class declares no field
     * of its own for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVodPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 57-slot array from sViewsWithIds; a view
        // not present in the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout; a mismatch throws ClassCastException
     * during construction.
     */
    private ViewVodPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (kr.co.branetor.kplayer.cast.KMediaRouteButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.SeekBar) bindings[38]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout uses to mark the root for binding; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, so the rebind it requests sees a complete binding;
        // it also replaces the all-ones initial flag value with 0x1.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit inside the lock, then asks the base class to schedule
     * executeBindings outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run once, and again after each
     * later invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is matched and nothing is stored, yet every
        // call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag: there are no expressions to evaluate, so a rebind changes
        // nothing on screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run right after the super constructor returns and before the rest of this
     * class's constructor, so this all-ones value lasts only until invalidateAll stores 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
