/*
 * Binds the on-air screen layout's views to typed fields and keeps the rebind bookkeeping for that
 * layout. The static table gives 56 view ids a slot number each. The public constructor hands that
 * table to mapBindings, which walks the view tree and fills an array whose slot 0 is the root. The
 * private constructor then casts each slot to its view type and passes it up. No variables or
 * observable fields are bound, so the dirty flag only moves between the pending value set by
 * invalidateAll and zero after executeBindings.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.branetor.kplayer.R;

public class ViewOnairCallbackScreenBindingImpl extends ViewOnairCallbackScreenBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array mapBindings returns. For example,
     * R.id.seekbar goes to slot 45, which the private constructor casts to KSeekBar. Each slot
     * must be unique and below the count passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header_news, 1);
        sViewsWithIds.put(R.id.tv_breaking_news, 2);
        sViewsWithIds.put(R.id.nsv_layout, 3);
        sViewsWithIds.put(R.id.ll_normal_scrollable_onair, 4);
        sViewsWithIds.put(R.id.ll_content_meta, 5);
        sViewsWithIds.put(R.id.ll_header_meta_logo, 6);
        sViewsWithIds.put(R.id.iv_header_meta_news_tag, 7);
        sViewsWithIds.put(R.id.tv_header_meta_program, 8);
        sViewsWithIds.put(R.id.tv_header_meta_time_start, 9);
        sViewsWithIds.put(R.id.tv_header_meta_time_divider, 10);
        sViewsWithIds.put(R.id.tv_header_meta_time_end, 11);
        sViewsWithIds.put(R.id.iv_header_meta_label_deliberation_grade, 12);
        sViewsWithIds.put(R.id.iv_header_meta_label_rerun_classification, 13);
        sViewsWithIds.put(R.id.iv_chatting, 14);
        sViewsWithIds.put(R.id.iv_schedule, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
        sViewsWithIds.put(R.id.container_onair, 17);
        sViewsWithIds.put(R.id.tv_next_broadcast_program, 18);
        sViewsWithIds.put(R.id.ll_next_broadcast_time, 19);
        sViewsWithIds.put(R.id.tv_next_broadcast_time_start, 20);
        sViewsWithIds.put(R.id.tv_next_broadcast_time_divider, 21);
        sViewsWithIds.put(R.id.tv_next_broadcast_time_end, 22);
        sViewsWithIds.put(R.id.iv_disaster_action_tips, 23);
        sViewsWithIds.put(R.id.icon_notice, 24);
        sViewsWithIds.put(R.id.ll_ads_top_banner, 25);
        sViewsWithIds.put(R.id.ll_default_ad_imageView, 26);
        sViewsWithIds.put(R.id.ll_ads_google_top_banner, 27);
        sViewsWithIds.put(R.id.ll_onair_anchor, 28);
        sViewsWithIds.put(R.id.tv_onair_anchor_kbs, 29);
        sViewsWithIds.put(R.id.tv_onair_anchor_nvod, 30);
        sViewsWithIds.put(R.id.tv_onair_anchor_radio, 31);
        sViewsWithIds.put(R.id.tv_onair_anchor_local, 32);
        sViewsWithIds.put(R.id.ll_dynamic_carousels, 33);
        sViewsWithIds.put(R.id.ll_casting_scrollable_onair, 34);
        sViewsWithIds.put(R.id.iv_casting_play, 35);
        sViewsWithIds.put(R.id.iv_casting_pause, 36);
        sViewsWithIds.put(R.id.ll_casting_timeshift_off_time, 37);
        sViewsWithIds.put(R.id.iv_casting_timeshift_off_time, 38);
        sViewsWithIds.put(R.id.tv_casting_timeshift_off_time, 39);
        sViewsWithIds.put(R.id.ll_casting_timeshift_on_time, 40);
        sViewsWithIds.put(R.id.tv_casting_timeshift_on_time_start, 41);
        sViewsWithIds.put(R.id.tv_casting_timeshift_on_time_divider, 42);
        sViewsWithIds.put(R.id.tv_casting_timeshift_on_time_end, 43);
        sViewsWithIds.put(R.id.container_seekbar, 44);
        sViewsWithIds.put(R.id.seekbar, 45);
        sViewsWithIds.put(R.id.ll_casting_setting, 46);
        sViewsWithIds.put(R.id.iv_casting_setting_cast, 47);
        sViewsWithIds.put(R.id.iv_casting_setting_list, 48);
        sViewsWithIds.put(R.id.iv_casting_setting_capiton, 49);
        sViewsWithIds.put(R.id.iv_casting_setting_bora, 50);
        sViewsWithIds.put(R.id.iv_casting_setting_timeshift, 51);
        sViewsWithIds.put(R.id.iv_casting_setting_set, 52);
        sViewsWithIds.put(R.id.iv_go_to_top, 53);
        sViewsWithIds.put(R.id.ll_header_meta_favorite_channel, 54);
        sViewsWithIds.put(R.id.iv_header_meta_favorite_channel, 55);
        sViewsWithIds.put(R.id.iv_favorite_channel, 56);
    }

    public ViewOnairCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 57 is the slot count: the highest slot in sViewsWithIds is 56, plus slot 0 for the root.
        // Adding a view at slot 57 without raising this number overruns the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Each cast must match the view class in the layout, or a
     * ClassCastException is thrown here. The arguments follow the superclass parameter order, not
     * slot order: slot 1 comes first, then slot 17, then slot 44.
     */
    private ViewOnairCallbackScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable objects are registered for change
        // tracking.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (kr.co.branetor.kplayer.presentation.player.onair.KSeekBar) bindings[45]
            , (android.widget.TextView) bindings[2]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[39]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[42]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[43]
            , (kr.co.branetor.kplayer.presentation.player.onair.SeekBarTime) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageButton) bindings[55]
            , (android.widget.ImageView) bindings[56]
            );
        // Clears this view's tag now that mapBindings has filled the slots.
        this.layout.setTag(null);
        // Stores this binding as a tag on the root view, so a later lookup from the root returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings; until that runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the single bit 0x1 rather than OR-ing it in. requestRebind below is called only
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use. After
        // the superclass constructor returns and before invalidateAll runs, the field still holds
        // all ones, which also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; the returned flag is true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change asks for a rebind.
        return false;
    }

    /**
     * Applies no expressions. It only clears the dirty flags under the lock, so hasPendingBindings
     * is false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones come from the field initializer, which runs after the superclass constructor
     * returns; the constructor's invalidateAll then overwrites the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
